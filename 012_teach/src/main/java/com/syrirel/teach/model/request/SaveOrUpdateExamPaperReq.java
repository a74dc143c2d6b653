/*
 * Carries the request body for saving or updating an exam paper, with Jackson binding JSON
 * properties to the Lombok-generated setters. validateParam checks the required fields in a fixed
 * order and returns only the first failure message, or an empty Optional when all pass, so callers
 * must call it after binding and before use.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 保存或修改试卷
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SaveOrUpdateExamPaperReq extends AbstractRequest {
    /**
     * 试卷名称
     */
    @JsonProperty("examPaperName")
    private String  examPaperName;
    /**
     * 学段
     */
    @JsonProperty("xueduanCode")
    private String  xueduanCode;
    /**
     * 年级
     */
    @JsonProperty("gradeCode")
    private String  gradeCode;
    /**
     * 考察科目
     */
    @JsonProperty("kemuCode")
    private String  kemuCode;
    /**
     * 类型编码
     */
    @JsonProperty("typeCodes")
    private List<TypeCodesDTO> typeCodes;
    /**
     * 原卷文件id
     * */
    private List<Long> paperFileIds;
    /**
     * 年份
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 试卷id
     */
    @JsonProperty("paperId")
    private Long    paperId;
    /**
     * 学校id
     */
    @JsonProperty("schoolId")
    private Long    schoolId;
    /**
     * 教材信息
     */
    @JsonProperty("paperTextbooks")
    private List< PaperTextbooksDTO> paperTextbooks;
    /**
     * 学校集合
     */
    @JsonProperty("examPaperSchools")
    private List<ExamPaperSchoolsDTO> examPaperSchools;
    /**
     * 是否跳过录题
     */
    private Boolean skipLuti;

    private Byte termCode;

    /**
     * 考试id
     */
    private Long examGaokaoTypeId;
    /**
     * 区域集合
     */
    private List<AreaIdListDTO> areaIdList;

    /**
     * 来源
     */
    private List<String> examSourceCodeList;

    /**
     * 编辑类型，修改试卷时必填
     */
    private Byte    editType = 1;

    /**
     * Defaults to 0 when the JSON omits the field, and validateParam never checks it.
     */
    private Byte preciseTeach = (byte)0;

    /**
     * Check order decides which message the client sees, because each check returns immediately.
     */
    public Optional<String> validateParam(){
        if (StringUtils.isBlank(examPaperName)) {
            return Optional.of("试卷名称不能为空");
        }
        // Only reached when the name is not blank, so it is non-null here; length counts UTF-16
        // chars, so a 51-character name fails.
        if (examPaperName.length()>50){
            return  Optional.of("试卷名称最多输入50字符");

        }
        if (StringUtils.isBlank(xueduanCode)) {
            return Optional.of("学段不能为空");
        }
        if (StringUtils.isBlank(gradeCode)) {
            return Optional.of("年级不能为空");
        }
        if (StringUtils.isBlank(kemuCode)) {
            return Optional.of("考察科目不能为空");
        }
        if (CollectionUtils.isEmpty(typeCodes)){
            return Optional.of("试卷类型不能为空");
        }
        // Has no JsonProperty but still binds as paperFileIds through its setter name.
        if (CollectionUtils.isEmpty(paperFileIds)){
            return Optional.of("请至少上传试卷原卷，供用户下载打印使用");
        }
        if (StringUtils.isBlank(applyYear)) {
            return Optional.of("年份不能为空");
        }
        // A present paperId marks an update, and only then is editType required; since it defaults
        // to 1, this fails only when the client explicitly sends null.
        if (paperId != null && editType == null) {
            return Optional.of("编辑类型不能为空");
        }
        return Optional.empty();
    }

    /**
     * Lets examPaperSchools arrive as a JSON array of objects such as {"schoolId": 5}.
     */
    @Data
    public static class ExamPaperSchoolsDTO {
        /**
         * 学校id
         */
        @JsonProperty("schoolId")
        private Long schoolId;
    }

    /**
     * Only emptiness of the typeCodes list is validated; a blank typeCode inside an element
     * passes.
     */
    @Data
    public static class TypeCodesDTO {
        @JsonProperty("typeCode")
        private String typeCode;
    }

    @Data
    public static class AreaIdListDTO {
        /**
         * Nothing in validateParam checks the area list.
         */
        private Long areaId;
    }

}
