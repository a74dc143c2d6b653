/*
 * Holds the filters and paging values for listing question packages: a start and end time as text,
 * a keyword that holds either a package id or a name, subject and term codes, a template progress
 * status, a page number and page size, a status, a creator id, and a list of template statuses.
 * The class extends nothing and has no validation. Its paging fields are primitive ints, so values
 * that are never set read as 0 and not as null. equals, hashCode and toString cover all eleven
 * fields, and equals and hashCode handle the two ints before the object fields.
 */
package com.syrirel.teach.repository.model.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description: 题包列表请求数据
 **/
@ApiModel("题包列表请求数据")
public class PackageListRequest {

    /**
     * Kept as a raw string. The class does no parsing, so a badly formed time is only caught by
     * whatever code reads it later.
     */
    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;

    /**
     * A single keyword that, going by its annotation, can match either a package id or a package
     * name.
     */
    @ApiModelProperty("题包id/名称")
    private String packageIdOrName;

    @ApiModelProperty("学科编码")
    private Long subjectCode;

    @ApiModelProperty("学段编码")
    private Long termCode;

    /**
     * Per the annotation, 1 means not started, 2 in progress and 3 completed. It is null when the
     * caller does not filter on it.
     */
    @ApiModelProperty("模版化进度(1,未开始2，进行中3，已完成)")
    private Integer templateStatus;
    /**
     * Primitive int: if never set it is 0, and no lower or upper bound is enforced here.
     */
    @ApiModelProperty("页码")
    private int current;

    /**
     * Also defaults to 0 when never set, and zero or negative sizes are not rejected by this
     * class.
     */
    @ApiModelProperty("分页大小")
    private int pageSize;
    /**
     * Per the annotation, 1 means in progress and 2 means completed. Null means the field was not
     * supplied.
     */
    @ApiModelProperty("状态(1,进行中 2,已完成)")
    private Integer status;

    @ApiModelProperty("创建人id")
    private String creatorId;

    /**
     * The only field without a description annotation. It is compared with List.equals, so the
     * same statuses in a different order make two requests unequal.
     */
    private List<Integer> templateStatusList;

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getPackageIdOrName() {
        return this.packageIdOrName;
    }

    public Long getSubjectCode() {
        return this.subjectCode;
    }

    public Long getTermCode() {
        return this.termCode;
    }

    public Integer getTemplateStatus() {
        return this.templateStatus;
    }

    public int getCurrent() {
        return this.current;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public List<Integer> getTemplateStatusList() {
        return this.templateStatusList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPackageIdOrName(String packageIdOrName) {
        this.packageIdOrName = packageIdOrName;
    }

    public void setSubjectCode(Long subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setTermCode(Long termCode) {
        this.termCode = termCode;
    }

    public void setTemplateStatus(Integer templateStatus) {
        this.templateStatus = templateStatus;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setTemplateStatusList(List<Integer> templateStatusList) {
        this.templateStatusList = templateStatusList;
    }

    /**
     * Same identity, type and canEqual checks as a standard value class. The two int paging fields
     * are compared with != first, then each object field is compared in a null-safe way.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PackageListRequest)) return false;
        final PackageListRequest other = (PackageListRequest) o;
        if (!other.canEqual((Object) this)) return false;
        // Two requests that never set paging both hold 0 here, so they pass this check.
        if (this.getCurrent() != other.getCurrent()) return false;
        if (this.getPageSize() != other.getPageSize()) return false;
        final Object this$subjectCode = this.getSubjectCode();
        final Object other$subjectCode = other.getSubjectCode();
        if (this$subjectCode == null ? other$subjectCode != null : !this$subjectCode.equals(other$subjectCode))
            return false;
        final Object this$termCode = this.getTermCode();
        final Object other$termCode = other.getTermCode();
        if (this$termCode == null ? other$termCode != null : !this$termCode.equals(other$termCode)) return false;
        final Object this$templateStatus = this.getTemplateStatus();
        final Object other$templateStatus = other.getTemplateStatus();
        if (this$templateStatus == null ? other$templateStatus != null : !this$templateStatus.equals(other$templateStatus))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$packageIdOrName = this.getPackageIdOrName();
        final Object other$packageIdOrName = other.getPackageIdOrName();
        if (this$packageIdOrName == null ? other$packageIdOrName != null : !this$packageIdOrName.equals(other$packageIdOrName))
            return false;
        final Object this$creatorId = this.getCreatorId();
        final Object other$creatorId = other.getCreatorId();
        if (this$creatorId == null ? other$creatorId != null : !this$creatorId.equals(other$creatorId)) return false;
        final Object this$templateStatusList = this.getTemplateStatusList();
        final Object other$templateStatusList = other.getTemplateStatusList();
        if (this$templateStatusList == null ? other$templateStatusList != null : !this$templateStatusList.equals(other$templateStatusList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PackageListRequest;
    }

    /**
     * The ints are added as they are: current 1 and pageSize 10 give 1*59+1 = 60, then 60*59+10 =
     * 3550. Each object field then adds its hash, or 43 when null, after the same multiply by 59.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCurrent();
        result = result * PRIME + this.getPageSize();
        final Object $subjectCode = this.getSubjectCode();
        result = result * PRIME + ($subjectCode == null ? 43 : $subjectCode.hashCode());
        final Object $termCode = this.getTermCode();
        result = result * PRIME + ($termCode == null ? 43 : $termCode.hashCode());
        final Object $templateStatus = this.getTemplateStatus();
        result = result * PRIME + ($templateStatus == null ? 43 : $templateStatus.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $packageIdOrName = this.getPackageIdOrName();
        result = result * PRIME + ($packageIdOrName == null ? 43 : $packageIdOrName.hashCode());
        final Object $creatorId = this.getCreatorId();
        result = result * PRIME + ($creatorId == null ? 43 : $creatorId.hashCode());
        final Object $templateStatusList = this.getTemplateStatusList();
        result = result * PRIME + ($templateStatusList == null ? 43 : $templateStatusList.hashCode());
        return result;
    }

    /**
     * Prints every field, including the paging ints and the status list, in the order they are
     * declared. Null values print as "null".
     */
    public String toString() {
        return "PackageListRequest(startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", packageIdOrName=" + this.getPackageIdOrName() + ", subjectCode=" + this.getSubjectCode() + ", termCode=" + this.getTermCode() + ", templateStatus=" + this.getTemplateStatus() + ", current=" + this.getCurrent() + ", pageSize=" + this.getPageSize() + ", status=" + this.getStatus() + ", creatorId=" + this.getCreatorId() + ", templateStatusList=" + this.getTemplateStatusList() + ")";
    }
}
