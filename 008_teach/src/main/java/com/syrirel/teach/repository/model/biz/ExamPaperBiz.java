/*
 * Holds one row of the exam_paper table as a MyBatis-Plus entity: a paper's name, stage, grade and
 * subject codes and names, audit users and times, school, the ruku, shangjia, luti and tagging
 * workflow states, external names and visibility codes. Every field is a nullable wrapper type.
 * Its getter and setter store and return it with no checks and no copies. equals, hashCode and
 * toString each cover all forty instance fields and read them through the getters, so two
 * instances are equal only when every field matches, nulls included.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

@TableName("exam_paper")
public class ExamPaperBiz{

    /**
     * Static, so it is not an instance field: equals, hashCode and toString never read it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     *试卷名称
     */
    private String examPaperName;
    /**
     *学段编码
     */
    private String xueduanCode;
    /**
     *学段名称
     */
    private String xueduanName;
    /**
     *年级编码
     */
    private String gradeCode;
    /**
     *年级名称
     */
    private String gradeName;
    /**
     *科目编码
     */
    private String kemuCode;
    /**
     *科目名称
     */
    private String kemuName;
    /**
     *创建时间
     */
    private Date gmtCreate;
    /**
     *创建人
     */
    private Long createUser;
    /**
     *创建人姓名
     */
    private String createName;
    /**
     *修改时间
     */
    private Date gmtModified;
    /**
     *修改人
     */
    private Long updateUser;
    /**
     *修改人姓名
     */
    private String updateName;
    /**
     *是否删除（0未删除   null和1已删除）
     */
    private Boolean delFlag;
    /**
     *卷子id
     */
    private Long paperId;
    /**
     *试卷的申报年份
     */
    private Date applyYear;
    /**
     *试卷的文件id
     */
    private Long paperFileId;
    /**
     *创建学校id
     */
    private Long schoolId;
    /**
     *创建学校名称
     */
    private String schoolName;
    /**
     *入库时间
     */
    private Date rukuTime;

    /**
     * Has no documented codes. As a nullable Boolean it holds three states, null, false and true,
     * and equals and hashCode tell all three apart: in hashCode, null adds 43, true adds 1231 and
     * false adds 1237.
     */
    private Boolean rukuState;
    /**
     *上架状态（0-上架 1-下架）
     */
    private Boolean shangjiaState;
    /**
     * 录题状态
0-待录题
1-录题中
2-录题完毕
     */
    private Byte lutiState;
    /**
     * 是否跳过录题
     */
    private Boolean skipLuti;
    /**
     * 标引状态
0-待标引
1-标引中
2-标引完毕
     */
    private Byte taggingState;
    /**
     * 录题完成时间（最后一题标引完成时间）
     */
    private Date lutiFinishTime;
    /**
     * 创建人账号
     */
    private String createAccount;
    /**
     * 学期 0 上 1 下
     */
    private Byte termCode;
    /**
     * 考试高考类型ID
     */
    private Long examGaokaoTypeId;
    /**
     * 试卷来源
     */
    private String examSource;
    /**
     * 是否精准教学：是0  否1
     */
    private Boolean preciseTeach;
    /**
     * 是否推荐题目：是0  否1
     */
    private Boolean recommendQuestion;
    /**
     * 外链试卷全名
     */
    private String paperNameFullExternal;
    /**
     * 外链试卷简称
     */
    private String paperNameExternalAbbr;
    /**
     * 所属题库
     */
    private Short belongTiku;
    /**
     * 可见范围：（0市级中心，1校级本地）
     */
    private Short visibleRange;
    /**
     * 卷子来源：（0.教学中心可见，默认，1.教研中心标记重点可见，2.市级中心自主上传，3.教研中心录入）
     */
    private Short examPaperSourceType;
    /**
     * 阅卷班级：0  无
1  12+-标
2  9-12报名
3   A+-标
4   D+-标
5   --标
6   --组标
7   --组
     */
    private Short markTeam;

    /**
     * Like every other field, it takes part in equals, hashCode and toString. A new field must be
     * added to all three by hand, or two rows that differ only in it will compare equal and print
     * the same.
     */
    private Short paperStatus;




    /**
     * With IdType.AUTO the database assigns the key on insert. Before that, this returns null
     * unless setId was called, and two unsaved papers with the same other fields compare equal.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the name as stored, possibly null. equals compares it case-sensitively, so names
     * differing only in letter case are unequal.
     */
    public String getExamPaperName() {
        return examPaperName;
    }

    public String getXueduanCode() {
        return xueduanCode;
    }

    public String getXueduanName() {
        return xueduanName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getKemuCode() {
        return kemuCode;
    }

    public String getKemuName() {
        return kemuName;
    }

    /**
     * Returns the stored Date itself, not a copy. Changing it through the returned reference also
     * changes this entity's equals and hashCode results.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Long getCreateUser() {
        return createUser;
    }

    public String getCreateName() {
        return createName;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public Long getUpdateUser() {
        return updateUser;
    }

    public String getUpdateName() {
        return updateName;
    }

    /**
     * Returns the raw Boolean. A caller that writes if (getDelFlag()) gets a NullPointerException
     * through auto-unboxing when the value is null.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public Long getPaperId() {
        return paperId;
    }

    /**
     * Stored as a full Date, so equality compares the exact millisecond value, not just the year.
     * Two dates in the same year but on different days are unequal.
     */
    public Date getApplyYear() {
        return applyYear;
    }

    public Long getPaperFileId() {
        return paperFileId;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Date getRukuTime() {
        return rukuTime;
    }

    /**
     * Can return null as well as true or false; callers must handle all three before unboxing.
     */
    public Boolean getRukuState() {
        return rukuState;
    }

    public Boolean getShangjiaState() {
        return shangjiaState;
    }

    /**
     * Returns the Byte code as stored. Nothing in this class limits it to the documented 0, 1 and
     * 2.
     */
    public Byte getLutiState() {
        return lutiState;
    }

    public Boolean getSkipLuti() {
        return skipLuti;
    }

    /**
     * Like the luti state, this is a raw Byte with no range check; any value from -128 to 127 set
     * through the setter comes back unchanged.
     */
    public Byte getTaggingState() {
        return taggingState;
    }

    public Date getLutiFinishTime() {
        return lutiFinishTime;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    /**
     * Returns the stored Byte; this class does not enforce the documented 0 and 1 codes.
     */
    public Byte getTermCode() {
        return termCode;
    }

    public Long getExamGaokaoTypeId() {
        return examGaokaoTypeId;
    }

    public String getExamSource() {
        return examSource;
    }

    public Boolean getPreciseTeach() {
        return preciseTeach;
    }

    public Boolean getRecommendQuestion() {
        return recommendQuestion;
    }

    public String getPaperNameFullExternal() {
        return paperNameFullExternal;
    }

    public String getPaperNameExternalAbbr() {
        return paperNameExternalAbbr;
    }

    public Short getBelongTiku() {
        return belongTiku;
    }

    public Short getVisibleRange() {
        return visibleRange;
    }

    public Short getExamPaperSourceType() {
        return examPaperSourceType;
    }

    public Short getMarkTeam() {
        return markTeam;
    }

    public Short getPaperStatus() {
        return paperStatus;
    }

    /**
     * Overwrites any key, including one the database assigned. Changing id changes hashCode, so do
     * it only while the object is not held in a hash-based set or map.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public void setXueduanCode(String xueduanCode) {
        this.xueduanCode = xueduanCode;
    }

    public void setXueduanName(String xueduanName) {
        this.xueduanName = xueduanName;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setKemuCode(String kemuCode) {
        this.kemuCode = kemuCode;
    }

    public void setKemuName(String kemuName) {
        this.kemuName = kemuName;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setUpdateUser(Long updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * Accepts null. No conversion between this Boolean and the 0/1 codes in the field's comment
     * happens here.
     */
    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    /**
     * Keeps the caller's Date reference. Later changes to that Date object show up in this entity,
     * including in its hashCode.
     */
    public void setApplyYear(Date applyYear) {
        this.applyYear = applyYear;
    }

    public void setPaperFileId(Long paperFileId) {
        this.paperFileId = paperFileId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setRukuTime(Date rukuTime) {
        this.rukuTime = rukuTime;
    }

    public void setRukuState(Boolean rukuState) {
        this.rukuState = rukuState;
    }

    public void setShangjiaState(Boolean shangjiaState) {
        this.shangjiaState = shangjiaState;
    }

    /**
     * Stores any Byte, including null or codes outside 0 to 2, with no validation.
     */
    public void setLutiState(Byte lutiState) {
        this.lutiState = lutiState;
    }

    public void setSkipLuti(Boolean skipLuti) {
        this.skipLuti = skipLuti;
    }

    public void setTaggingState(Byte taggingState) {
        this.taggingState = taggingState;
    }

    public void setLutiFinishTime(Date lutiFinishTime) {
        this.lutiFinishTime = lutiFinishTime;
    }

    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }

    /**
     * Stores any Byte, including null, with no check against the documented term codes.
     */
    public void setTermCode(Byte termCode) {
        this.termCode = termCode;
    }

    public void setExamGaokaoTypeId(Long examGaokaoTypeId) {
        this.examGaokaoTypeId = examGaokaoTypeId;
    }

    public void setExamSource(String examSource) {
        this.examSource = examSource;
    }

    public void setPreciseTeach(Boolean preciseTeach) {
        this.preciseTeach = preciseTeach;
    }

    public void setRecommendQuestion(Boolean recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public void setPaperNameFullExternal(String paperNameFullExternal) {
        this.paperNameFullExternal = paperNameFullExternal;
    }

    public void setPaperNameExternalAbbr(String paperNameExternalAbbr) {
        this.paperNameExternalAbbr = paperNameExternalAbbr;
    }

    public void setBelongTiku(Short belongTiku) {
        this.belongTiku = belongTiku;
    }

    public void setVisibleRange(Short visibleRange) {
        this.visibleRange = visibleRange;
    }

    public void setExamPaperSourceType(Short examPaperSourceType) {
        this.examPaperSourceType = examPaperSourceType;
    }

    public void setMarkTeam(Short markTeam) {
        this.markTeam = markTeam;
    }

    public void setPaperStatus(Short paperStatus) {
        this.paperStatus = paperStatus;
    }

    /**
     * Compares field by field across all forty instance fields, each read through its getter. The
     * first field that differs returns false, so later fields are not read.
     */
    public boolean equals(final Object o) {
        // The same reference is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here, and objects of
        // unrelated types never match.
        if (!(o instanceof ExamPaperBiz)) return false;
        final ExamPaperBiz other = (ExamPaperBiz) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to require its own type will refuse a plain ExamPaperBiz, so a.equals(b) and b.equals(a)
        // give the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Every field uses this null-safe comparison: two nulls match, a null against a value
        // fails, and otherwise the value's own equals decides. For example, id 5L against 5L
        // matches, and null against 5L returns false.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$createUser = this.getCreateUser();
        final Object other$createUser = other.getCreateUser();
        if (this$createUser == null ? other$createUser != null : !this$createUser.equals(other$createUser))
            return false;
        final Object this$updateUser = this.getUpdateUser();
        final Object other$updateUser = other.getUpdateUser();
        if (this$updateUser == null ? other$updateUser != null : !this$updateUser.equals(other$updateUser))
            return false;
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        // Boolean.equals compares values, so null, false and true are three distinct states: a row
        // with delFlag null is not equal to one with false.
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) return false;
        final Object this$paperId = this.getPaperId();
        final Object other$paperId = other.getPaperId();
        if (this$paperId == null ? other$paperId != null : !this$paperId.equals(other$paperId)) return false;
        final Object this$paperFileId = this.getPaperFileId();
        final Object other$paperFileId = other.getPaperFileId();
        if (this$paperFileId == null ? other$paperFileId != null : !this$paperFileId.equals(other$paperFileId))
            return false;
        final Object this$schoolId = this.getSchoolId();
        final Object other$schoolId = other.getSchoolId();
        if (this$schoolId == null ? other$schoolId != null : !this$schoolId.equals(other$schoolId)) return false;
        final Object this$rukuState = this.getRukuState();
        final Object other$rukuState = other.getRukuState();
        if (this$rukuState == null ? other$rukuState != null : !this$rukuState.equals(other$rukuState)) return false;
        final Object this$shangjiaState = this.getShangjiaState();
        final Object other$shangjiaState = other.getShangjiaState();
        if (this$shangjiaState == null ? other$shangjiaState != null : !this$shangjiaState.equals(other$shangjiaState))
            return false;
        final Object this$lutiState = this.getLutiState();
        final Object other$lutiState = other.getLutiState();
        // Byte.equals compares the numeric value, so two separately boxed Byte codes of 2 match.
        if (this$lutiState == null ? other$lutiState != null : !this$lutiState.equals(other$lutiState)) return false;
        final Object this$skipLuti = this.getSkipLuti();
        final Object other$skipLuti = other.getSkipLuti();
        if (this$skipLuti == null ? other$skipLuti != null : !this$skipLuti.equals(other$skipLuti)) return false;
        final Object this$taggingState = this.getTaggingState();
        final Object other$taggingState = other.getTaggingState();
        if (this$taggingState == null ? other$taggingState != null : !this$taggingState.equals(other$taggingState))
            return false;
        final Object this$termCode = this.getTermCode();
        final Object other$termCode = other.getTermCode();
        if (this$termCode == null ? other$termCode != null : !this$termCode.equals(other$termCode)) return false;
        final Object this$examGaokaoTypeId = this.getExamGaokaoTypeId();
        final Object other$examGaokaoTypeId = other.getExamGaokaoTypeId();
        if (this$examGaokaoTypeId == null ? other$examGaokaoTypeId != null : !this$examGaokaoTypeId.equals(other$examGaokaoTypeId))
            return false;
        final Object this$preciseTeach = this.getPreciseTeach();
        final Object other$preciseTeach = other.getPreciseTeach();
        if (this$preciseTeach == null ? other$preciseTeach != null : !this$preciseTeach.equals(other$preciseTeach))
            return false;
        final Object this$recommendQuestion = this.getRecommendQuestion();
        final Object other$recommendQuestion = other.getRecommendQuestion();
        if (this$recommendQuestion == null ? other$recommendQuestion != null : !this$recommendQuestion.equals(other$recommendQuestion))
            return false;
        final Object this$belongTiku = this.getBelongTiku();
        final Object other$belongTiku = other.getBelongTiku();
        if (this$belongTiku == null ? other$belongTiku != null : !this$belongTiku.equals(other$belongTiku))
            return false;
        final Object this$visibleRange = this.getVisibleRange();
        final Object other$visibleRange = other.getVisibleRange();
        if (this$visibleRange == null ? other$visibleRange != null : !this$visibleRange.equals(other$visibleRange))
            return false;
        final Object this$examPaperSourceType = this.getExamPaperSourceType();
        final Object other$examPaperSourceType = other.getExamPaperSourceType();
        if (this$examPaperSourceType == null ? other$examPaperSourceType != null : !this$examPaperSourceType.equals(other$examPaperSourceType))
            return false;
        final Object this$markTeam = this.getMarkTeam();
        final Object other$markTeam = other.getMarkTeam();
        if (this$markTeam == null ? other$markTeam != null : !this$markTeam.equals(other$markTeam)) return false;
        final Object this$paperStatus = this.getPaperStatus();
        final Object other$paperStatus = other.getPaperStatus();
        if (this$paperStatus == null ? other$paperStatus != null : !this$paperStatus.equals(other$paperStatus))
            return false;
        // The String and Date fields are compared from here on. String.equals is case-sensitive
        // and exact, so trailing spaces also make names differ.
        final Object this$examPaperName = this.getExamPaperName();
        final Object other$examPaperName = other.getExamPaperName();
        if (this$examPaperName == null ? other$examPaperName != null : !this$examPaperName.equals(other$examPaperName))
            return false;
        final Object this$xueduanCode = this.getXueduanCode();
        final Object other$xueduanCode = other.getXueduanCode();
        if (this$xueduanCode == null ? other$xueduanCode != null : !this$xueduanCode.equals(other$xueduanCode))
            return false;
        final Object this$xueduanName = this.getXueduanName();
        final Object other$xueduanName = other.getXueduanName();
        if (this$xueduanName == null ? other$xueduanName != null : !this$xueduanName.equals(other$xueduanName))
            return false;
        final Object this$gradeCode = this.getGradeCode();
        final Object other$gradeCode = other.getGradeCode();
        if (this$gradeCode == null ? other$gradeCode != null : !this$gradeCode.equals(other$gradeCode)) return false;
        final Object this$gradeName = this.getGradeName();
        final Object other$gradeName = other.getGradeName();
        if (this$gradeName == null ? other$gradeName != null : !this$gradeName.equals(other$gradeName)) return false;
        final Object this$kemuCode = this.getKemuCode();
        final Object other$kemuCode = other.getKemuCode();
        if (this$kemuCode == null ? other$kemuCode != null : !this$kemuCode.equals(other$kemuCode)) return false;
        final Object this$kemuName = this.getKemuName();
        final Object other$kemuName = other.getKemuName();
        if (this$kemuName == null ? other$kemuName != null : !this$kemuName.equals(other$kemuName)) return false;
        final Object this$gmtCreate = this.getGmtCreate();
        final Object other$gmtCreate = other.getGmtCreate();
        // Date.equals compares getTime() milliseconds, so two creation times one millisecond apart
        // are unequal.
        if (this$gmtCreate == null ? other$gmtCreate != null : !this$gmtCreate.equals(other$gmtCreate)) return false;
        final Object this$createName = this.getCreateName();
        final Object other$createName = other.getCreateName();
        if (this$createName == null ? other$createName != null : !this$createName.equals(other$createName))
            return false;
        final Object this$gmtModified = this.getGmtModified();
        final Object other$gmtModified = other.getGmtModified();
        if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified))
            return false;
        final Object this$updateName = this.getUpdateName();
        final Object other$updateName = other.getUpdateName();
        if (this$updateName == null ? other$updateName != null : !this$updateName.equals(other$updateName))
            return false;
        final Object this$applyYear = this.getApplyYear();
        final Object other$applyYear = other.getApplyYear();
        if (this$applyYear == null ? other$applyYear != null : !this$applyYear.equals(other$applyYear)) return false;
        final Object this$schoolName = this.getSchoolName();
        final Object other$schoolName = other.getSchoolName();
        if (this$schoolName == null ? other$schoolName != null : !this$schoolName.equals(other$schoolName))
            return false;
        final Object this$rukuTime = this.getRukuTime();
        final Object other$rukuTime = other.getRukuTime();
        if (this$rukuTime == null ? other$rukuTime != null : !this$rukuTime.equals(other$rukuTime)) return false;
        final Object this$lutiFinishTime = this.getLutiFinishTime();
        final Object other$lutiFinishTime = other.getLutiFinishTime();
        if (this$lutiFinishTime == null ? other$lutiFinishTime != null : !this$lutiFinishTime.equals(other$lutiFinishTime))
            return false;
        final Object this$createAccount = this.getCreateAccount();
        final Object other$createAccount = other.getCreateAccount();
        if (this$createAccount == null ? other$createAccount != null : !this$createAccount.equals(other$createAccount))
            return false;
        final Object this$examSource = this.getExamSource();
        final Object other$examSource = other.getExamSource();
        if (this$examSource == null ? other$examSource != null : !this$examSource.equals(other$examSource))
            return false;
        final Object this$paperNameFullExternal = this.getPaperNameFullExternal();
        final Object other$paperNameFullExternal = other.getPaperNameFullExternal();
        if (this$paperNameFullExternal == null ? other$paperNameFullExternal != null : !this$paperNameFullExternal.equals(other$paperNameFullExternal))
            return false;
        final Object this$paperNameExternalAbbr = this.getPaperNameExternalAbbr();
        final Object other$paperNameExternalAbbr = other.getPaperNameExternalAbbr();
        if (this$paperNameExternalAbbr == null ? other$paperNameExternalAbbr != null : !this$paperNameExternalAbbr.equals(other$paperNameExternalAbbr))
            return false;
        // Reached only when all forty fields matched.
        return true;
    }

    /**
     * Hook that equals calls on the other object. Here it accepts any ExamPaperBiz, including
     * subclasses that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ExamPaperBiz;
    }

    /**
     * Combines the same forty fields that equals compares, in the same order, so equal objects
     * always produce equal hashes. Mutating any field while the object sits in a HashSet or is a
     * HashMap key changes its hash and makes it unfindable there.
     */
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash; a null field
        // adds 43 instead.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Starting from 1, a null id gives 1*59+43 = 102. An id of 5L gives 1*59+5 = 64, because
        // Long.hashCode of 5 is 5.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $createUser = this.getCreateUser();
        // If createUser is also null, 102 becomes 102*59+43 = 6061; each further field repeats
        // this step on the running value.
        result = result * PRIME + ($createUser == null ? 43 : $createUser.hashCode());
        final Object $updateUser = this.getUpdateUser();
        result = result * PRIME + ($updateUser == null ? 43 : $updateUser.hashCode());
        final Object $delFlag = this.getDelFlag();
        // A Boolean adds 1231 for true and 1237 for false, so a flipped delFlag changes the hash
        // even when every other field is the same.
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());
        final Object $paperId = this.getPaperId();
        result = result * PRIME + ($paperId == null ? 43 : $paperId.hashCode());
        final Object $paperFileId = this.getPaperFileId();
        result = result * PRIME + ($paperFileId == null ? 43 : $paperFileId.hashCode());
        final Object $schoolId = this.getSchoolId();
        result = result * PRIME + ($schoolId == null ? 43 : $schoolId.hashCode());
        final Object $rukuState = this.getRukuState();
        result = result * PRIME + ($rukuState == null ? 43 : $rukuState.hashCode());
        final Object $shangjiaState = this.getShangjiaState();
        result = result * PRIME + ($shangjiaState == null ? 43 : $shangjiaState.hashCode());
        final Object $lutiState = this.getLutiState();
        // Byte and Short hash to their numeric value, so a lutiState of 2 adds 2 at this step.
        result = result * PRIME + ($lutiState == null ? 43 : $lutiState.hashCode());
        final Object $skipLuti = this.getSkipLuti();
        result = result * PRIME + ($skipLuti == null ? 43 : $skipLuti.hashCode());
        final Object $taggingState = this.getTaggingState();
        result = result * PRIME + ($taggingState == null ? 43 : $taggingState.hashCode());
        final Object $termCode = this.getTermCode();
        result = result * PRIME + ($termCode == null ? 43 : $termCode.hashCode());
        final Object $examGaokaoTypeId = this.getExamGaokaoTypeId();
        result = result * PRIME + ($examGaokaoTypeId == null ? 43 : $examGaokaoTypeId.hashCode());
        final Object $preciseTeach = this.getPreciseTeach();
        result = result * PRIME + ($preciseTeach == null ? 43 : $preciseTeach.hashCode());
        final Object $recommendQuestion = this.getRecommendQuestion();
        result = result * PRIME + ($recommendQuestion == null ? 43 : $recommendQuestion.hashCode());
        final Object $belongTiku = this.getBelongTiku();
        result = result * PRIME + ($belongTiku == null ? 43 : $belongTiku.hashCode());
        final Object $visibleRange = this.getVisibleRange();
        result = result * PRIME + ($visibleRange == null ? 43 : $visibleRange.hashCode());
        final Object $examPaperSourceType = this.getExamPaperSourceType();
        result = result * PRIME + ($examPaperSourceType == null ? 43 : $examPaperSourceType.hashCode());
        final Object $markTeam = this.getMarkTeam();
        result = result * PRIME + ($markTeam == null ? 43 : $markTeam.hashCode());
        final Object $paperStatus = this.getPaperStatus();
        result = result * PRIME + ($paperStatus == null ? 43 : $paperStatus.hashCode());
        final Object $examPaperName = this.getExamPaperName();
        result = result * PRIME + ($examPaperName == null ? 43 : $examPaperName.hashCode());
        final Object $xueduanCode = this.getXueduanCode();
        result = result * PRIME + ($xueduanCode == null ? 43 : $xueduanCode.hashCode());
        final Object $xueduanName = this.getXueduanName();
        result = result * PRIME + ($xueduanName == null ? 43 : $xueduanName.hashCode());
        final Object $gradeCode = this.getGradeCode();
        result = result * PRIME + ($gradeCode == null ? 43 : $gradeCode.hashCode());
        final Object $gradeName = this.getGradeName();
        result = result * PRIME + ($gradeName == null ? 43 : $gradeName.hashCode());
        final Object $kemuCode = this.getKemuCode();
        result = result * PRIME + ($kemuCode == null ? 43 : $kemuCode.hashCode());
        final Object $kemuName = this.getKemuName();
        result = result * PRIME + ($kemuName == null ? 43 : $kemuName.hashCode());
        final Object $gmtCreate = this.getGmtCreate();
        // Date.hashCode folds the millisecond time into an int, so the same instant always adds
        // the same amount.
        result = result * PRIME + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
        final Object $createName = this.getCreateName();
        result = result * PRIME + ($createName == null ? 43 : $createName.hashCode());
        final Object $gmtModified = this.getGmtModified();
        result = result * PRIME + ($gmtModified == null ? 43 : $gmtModified.hashCode());
        final Object $updateName = this.getUpdateName();
        result = result * PRIME + ($updateName == null ? 43 : $updateName.hashCode());
        final Object $applyYear = this.getApplyYear();
        result = result * PRIME + ($applyYear == null ? 43 : $applyYear.hashCode());
        final Object $schoolName = this.getSchoolName();
        result = result * PRIME + ($schoolName == null ? 43 : $schoolName.hashCode());
        final Object $rukuTime = this.getRukuTime();
        result = result * PRIME + ($rukuTime == null ? 43 : $rukuTime.hashCode());
        final Object $lutiFinishTime = this.getLutiFinishTime();
        result = result * PRIME + ($lutiFinishTime == null ? 43 : $lutiFinishTime.hashCode());
        final Object $createAccount = this.getCreateAccount();
        result = result * PRIME + ($createAccount == null ? 43 : $createAccount.hashCode());
        final Object $examSource = this.getExamSource();
        result = result * PRIME + ($examSource == null ? 43 : $examSource.hashCode());
        final Object $paperNameFullExternal = this.getPaperNameFullExternal();
        result = result * PRIME + ($paperNameFullExternal == null ? 43 : $paperNameFullExternal.hashCode());
        final Object $paperNameExternalAbbr = this.getPaperNameExternalAbbr();
        result = result * PRIME + ($paperNameExternalAbbr == null ? 43 : $paperNameExternalAbbr.hashCode());
        // int arithmetic wraps on overflow without error, so after forty steps the result can be
        // any int, including a negative one. Only the rule that equal objects give equal hashes
        // matters.
        return result;
    }

    /**
     * Lists all forty fields as name=value pairs in declaration order, between ExamPaperBiz( and
     * ). Null fields print as null, and Date fields use Date.toString, which formats in the JVM's
     * default time zone.
     */
    public String toString() {
        // Calls each getter once, so the text reflects the current state. A new field appears here
        // only if it is added to this concatenation.
        return "ExamPaperBiz(id=" + this.getId() + ", examPaperName=" + this.getExamPaperName() + ", xueduanCode=" + this.getXueduanCode() + ", xueduanName=" + this.getXueduanName() + ", gradeCode=" + this.getGradeCode() + ", gradeName=" + this.getGradeName() + ", kemuCode=" + this.getKemuCode() + ", kemuName=" + this.getKemuName() + ", gmtCreate=" + this.getGmtCreate() + ", createUser=" + this.getCreateUser() + ", createName=" + this.getCreateName() + ", gmtModified=" + this.getGmtModified() + ", updateUser=" + this.getUpdateUser() + ", updateName=" + this.getUpdateName() + ", delFlag=" + this.getDelFlag() + ", paperId=" + this.getPaperId() + ", applyYear=" + this.getApplyYear() + ", paperFileId=" + this.getPaperFileId() + ", schoolId=" + this.getSchoolId() + ", schoolName=" + this.getSchoolName() + ", rukuTime=" + this.getRukuTime() + ", rukuState=" + this.getRukuState() + ", shangjiaState=" + this.getShangjiaState() + ", lutiState=" + this.getLutiState() + ", skipLuti=" + this.getSkipLuti() + ", taggingState=" + this.getTaggingState() + ", lutiFinishTime=" + this.getLutiFinishTime() + ", createAccount=" + this.getCreateAccount() + ", termCode=" + this.getTermCode() + ", examGaokaoTypeId=" + this.getExamGaokaoTypeId() + ", examSource=" + this.getExamSource() + ", preciseTeach=" + this.getPreciseTeach() + ", recommendQuestion=" + this.getRecommendQuestion() + ", paperNameFullExternal=" + this.getPaperNameFullExternal() + ", paperNameExternalAbbr=" + this.getPaperNameExternalAbbr() + ", belongTiku=" + this.getBelongTiku() + ", visibleRange=" + this.getVisibleRange() + ", examPaperSourceType=" + this.getExamPaperSourceType() + ", markTeam=" + this.getMarkTeam() + ", paperStatus=" + this.getPaperStatus() + ")";
    }
}
