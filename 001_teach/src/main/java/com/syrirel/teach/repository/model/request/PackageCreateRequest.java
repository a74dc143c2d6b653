/*
 * Carries the data for step one of uploading a question package: a package number and name, upload
 * addresses for the question PDF and the answer PDF, an ISBN code, Long ids and codes for term,
 * grade, subject, source, exam type, textbook and volume, a year, and a list of applicable areas.
 * The class extends AbstractRequest and overrides validateParam so that it reports no error for
 * any field values. Swagger annotations describe each field for the API documentation. equals,
 * hashCode and toString read all fourteen fields through their getters, and equals never calls
 * super.equals, so state held in AbstractRequest does not take part in the comparison.
 */
package com.syrirel.teach.repository.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Optional;

/**
 * @description: 题包管理-上传题包step-1请求对象
 **/
@ApiModel("题包管理-上传题包step-1请求对象")
public class PackageCreateRequest extends AbstractRequest {
    /**
     * Boxed Long, so a missing value stays null. It is the first field compared in equals and the
     * first field mixed into hashCode.
     */
    @ApiModelProperty("题包编号")
    private Long packageNumber;

    @ApiModelProperty("题包名称")
    private String name;

    /**
     * Stored as plain text. No check on the format of either file address happens here, because
     * validateParam accepts any value.
     */
    @ApiModelProperty("题目包PDF文件上传地址")
    private String questionFile;

    @ApiModelProperty("答案包PDF文件上传地址")
    private String answerFile;

    @ApiModelProperty("ISBN编码")
    private String isbnCode;

    /**
     * The classification ids and codes below are boxed Longs, so each one may be null, and equals
     * treats two nulls as equal.
     */
    @ApiModelProperty("学段")
    private Long termId;

    @ApiModelProperty("年级")
    private Long gradeId;

    @ApiModelProperty("学科")
    private Long subjectId;

    @ApiModelProperty("题包来源")
    private Long sourceId;

    @ApiModelProperty("试卷类型")
    private Long examTypeCode;

    @ApiModelProperty("教材版本")
    private Long textbookCode;

    @ApiModelProperty("册别")
    private Long volumeCode;

    /**
     * The year is kept as a String, so equals compares text: "08" and "8" are unequal even though
     * they hold the same number.
     */
    @ApiModelProperty("年份")
    private String year;

    /**
     * Compared with List.equals and hashed with List.hashCode, so element order matters: ["a","b"]
     * and ["b","a"] make two requests unequal.
     */
    @ApiModelProperty("适用地区")
    private List<String> applyArea;
    /**
     * 检查参数
     *
     * @return 校验结果，始终为空
     */
    @Override
    public Optional<String> validateParam() {
        // Returns an empty Optional for any field values, including null or blank ones, so callers
        // that rely on validateParam get no field checks from this class.
        return Optional.empty();
    }

    public Long getPackageNumber() {
        return this.packageNumber;
    }

    public String getName() {
        return this.name;
    }

    public String getQuestionFile() {
        return this.questionFile;
    }

    public String getAnswerFile() {
        return this.answerFile;
    }

    public String getIsbnCode() {
        return this.isbnCode;
    }

    public Long getTermId() {
        return this.termId;
    }

    public Long getGradeId() {
        return this.gradeId;
    }

    public Long getSubjectId() {
        return this.subjectId;
    }

    public Long getSourceId() {
        return this.sourceId;
    }

    public Long getExamTypeCode() {
        return this.examTypeCode;
    }

    public Long getTextbookCode() {
        return this.textbookCode;
    }

    public Long getVolumeCode() {
        return this.volumeCode;
    }

    public String getYear() {
        return this.year;
    }

    public List<String> getApplyArea() {
        return this.applyArea;
    }

    public void setPackageNumber(Long packageNumber) {
        this.packageNumber = packageNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionFile(String questionFile) {
        this.questionFile = questionFile;
    }

    public void setAnswerFile(String answerFile) {
        this.answerFile = answerFile;
    }

    public void setIsbnCode(String isbnCode) {
        this.isbnCode = isbnCode;
    }

    public void setTermId(Long termId) {
        this.termId = termId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setExamTypeCode(Long examTypeCode) {
        this.examTypeCode = examTypeCode;
    }

    public void setTextbookCode(Long textbookCode) {
        this.textbookCode = textbookCode;
    }

    public void setVolumeCode(Long volumeCode) {
        this.volumeCode = volumeCode;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setApplyArea(List<String> applyArea) {
        this.applyArea = applyArea;
    }

    /**
     * Returns true at once for the same instance and false for any object that is not a
     * PackageCreateRequest. It then compares fields one by one, Long fields first and then Strings
     * and the list, and stops at the first difference.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PackageCreateRequest)) return false;
        PackageCreateRequest other = (PackageCreateRequest) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual can
        // then refuse equality with a plain instance, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        Object this$packageNumber = this.getPackageNumber(), other$packageNumber = other.getPackageNumber();
        // Null-safe check: two nulls count as equal, a null against a non-null counts as unequal,
        // and otherwise Long.equals decides.
        if (this$packageNumber == null ? other$packageNumber != null : !this$packageNumber.equals(other$packageNumber))
            return false;
        Object this$termId = this.getTermId(), other$termId = other.getTermId();
        if (this$termId == null ? other$termId != null : !this$termId.equals(other$termId)) return false;
        Object this$gradeId = this.getGradeId(), other$gradeId = other.getGradeId();
        if (this$gradeId == null ? other$gradeId != null : !this$gradeId.equals(other$gradeId)) return false;
        Object this$subjectId = this.getSubjectId(), other$subjectId = other.getSubjectId();
        if (this$subjectId == null ? other$subjectId != null : !this$subjectId.equals(other$subjectId)) return false;
        Object this$sourceId = this.getSourceId(), other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        Object this$examTypeCode = this.getExamTypeCode(), other$examTypeCode = other.getExamTypeCode();
        if (this$examTypeCode == null ? other$examTypeCode != null : !this$examTypeCode.equals(other$examTypeCode))
            return false;
        Object this$textbookCode = this.getTextbookCode(), other$textbookCode = other.getTextbookCode();
        if (this$textbookCode == null ? other$textbookCode != null : !this$textbookCode.equals(other$textbookCode))
            return false;
        Object this$volumeCode = this.getVolumeCode(), other$volumeCode = other.getVolumeCode();
        if (this$volumeCode == null ? other$volumeCode != null : !this$volumeCode.equals(other$volumeCode))
            return false;
        Object this$name = this.getName(), other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$questionFile = this.getQuestionFile(), other$questionFile = other.getQuestionFile();
        if (this$questionFile == null ? other$questionFile != null : !this$questionFile.equals(other$questionFile))
            return false;
        Object this$answerFile = this.getAnswerFile(), other$answerFile = other.getAnswerFile();
        if (this$answerFile == null ? other$answerFile != null : !this$answerFile.equals(other$answerFile))
            return false;
        Object this$isbnCode = this.getIsbnCode(), other$isbnCode = other.getIsbnCode();
        if (this$isbnCode == null ? other$isbnCode != null : !this$isbnCode.equals(other$isbnCode)) return false;
        Object this$year = this.getYear(), other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        Object this$applyArea = this.getApplyArea(), other$applyArea = other.getApplyArea();
        if (this$applyArea == null ? other$applyArea != null : !this$applyArea.equals(other$applyArea)) return false;
        return true;
    }

    /**
     * Subclasses override this to restrict which objects may be equal to them. The base version
     * accepts any PackageCreateRequest.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PackageCreateRequest;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds that
     * field's hash, using 43 for null. For example, a null packageNumber gives 1*59+43 = 102,
     * while packageNumber 5L gives 1*59+5 = 64. int overflow wraps silently. Because equal objects
     * have equal fields, equal objects always get the same hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $packageNumber = this.getPackageNumber();
        result = result * PRIME + ($packageNumber == null ? 43 : $packageNumber.hashCode());
        Object $termId = this.getTermId();
        result = result * PRIME + ($termId == null ? 43 : $termId.hashCode());
        Object $gradeId = this.getGradeId();
        result = result * PRIME + ($gradeId == null ? 43 : $gradeId.hashCode());
        Object $subjectId = this.getSubjectId();
        result = result * PRIME + ($subjectId == null ? 43 : $subjectId.hashCode());
        Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        Object $examTypeCode = this.getExamTypeCode();
        result = result * PRIME + ($examTypeCode == null ? 43 : $examTypeCode.hashCode());
        Object $textbookCode = this.getTextbookCode();
        result = result * PRIME + ($textbookCode == null ? 43 : $textbookCode.hashCode());
        Object $volumeCode = this.getVolumeCode();
        result = result * PRIME + ($volumeCode == null ? 43 : $volumeCode.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $questionFile = this.getQuestionFile();
        result = result * PRIME + ($questionFile == null ? 43 : $questionFile.hashCode());
        Object $answerFile = this.getAnswerFile();
        result = result * PRIME + ($answerFile == null ? 43 : $answerFile.hashCode());
        Object $isbnCode = this.getIsbnCode();
        result = result * PRIME + ($isbnCode == null ? 43 : $isbnCode.hashCode());
        Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        Object $applyArea = this.getApplyArea();
        // Uses List.hashCode, which depends on element order, in line with the order-sensitive
        // comparison in equals.
        result = result * PRIME + ($applyArea == null ? 43 : $applyArea.hashCode());
        return result;
    }

    /**
     * Joins every field into one string. Null fields print as "null" and the area list prints
     * through its own toString. The output includes both file addresses.
     */
    public String toString() {
        return "PackageCreateRequest(packageNumber=" + this.getPackageNumber() + ", name=" + this.getName() + ", questionFile=" + this.getQuestionFile() + ", answerFile=" + this.getAnswerFile() + ", isbnCode=" + this.getIsbnCode() + ", termId=" + this.getTermId() + ", gradeId=" + this.getGradeId() + ", subjectId=" + this.getSubjectId() + ", sourceId=" + this.getSourceId() + ", examTypeCode=" + this.getExamTypeCode() + ", textbookCode=" + this.getTextbookCode() + ", volumeCode=" + this.getVolumeCode() + ", year=" + this.getYear() + ", applyArea=" + this.getApplyArea() + ")";
    }
}
