/*
 * Holds the filter parameters for exam-paper list queries: a required Long menuId plus optional
 * String filters such as sourceSchoolIds, xueduanCodes, kemuCodes, gradeCodes, typeCodes,
 * examPaperName, createName, belongTikus, visibleRanges and a startTime to endTime range. Jackson
 * binds each JSON key to its field through @JsonProperty, which is placed on both the field and
 * the setter. A missing menuId is caught in two ways: by validateParam, the AbstractRequest hook,
 * and by @NotNull when Bean Validation runs. equals and hashCode ignore the superclass's state
 * because callSuper is false.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Optional;

import javax.validation.constraints.NotNull;

/**
 * @description: 试卷的相关列表请求参数
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class ExamPaperListReq extends AbstractRequest {
    /**
     * Returns the error message when menuId is null and an empty Optional otherwise, so callers
     * treat a present value as a failed check; subclasses may override this, as AuditListReq does.
     */
    @Override
    public Optional<String> validateParam() {
        if(menuId == null){
            return Optional.of("菜单id不能为空");
        }else{
            return Optional.empty();
        }
    }

    @NotNull(message = "菜单id不能为空")
    private Long menuId;


    /**
     * Filters that can hold several values are kept as single strings, so splitting them into
     * separate values is left to the code that reads them.
     */
    @JsonProperty("sourceSchoolIds")
    private String sourceSchoolIds;

    @JsonProperty("xueduanCodes")
    private String xueduanCodes;

    /**
     * startTime and endTime stay raw strings; this class does no format parsing and no ordering
     * check between them.
     */
    @JsonProperty("endTime")
    private String endTime;

    @JsonProperty("createName")
    private String createName;

    @JsonProperty("examPaperName")
    private String examPaperName;

    @JsonProperty("belongTikus")
    private String belongTikus;

    @JsonProperty("visibleRanges")
    private String visibleRanges;

    @JsonProperty("startTime")
    private String startTime;

    @JsonProperty("typeCodes")
    private String typeCodes;

    @JsonProperty("gradeCodes")
    private String gradeCodes;

    @JsonProperty("kemuCodes")
    private String kemuCodes;

    public Long getMenuId() {
        return menuId;
    }

    public String getSourceSchoolIds() {
        return sourceSchoolIds;
    }

    public String getXueduanCodes() {
        return xueduanCodes;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateName() {
        return createName;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public String getBelongTikus() {
        return belongTikus;
    }

    public String getVisibleRanges() {
        return visibleRanges;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTypeCodes() {
        return typeCodes;
    }

    public String getGradeCodes() {
        return gradeCodes;
    }

    public String getKemuCodes() {
        return kemuCodes;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    @JsonProperty("sourceSchoolIds")
    public void setSourceSchoolIds(String sourceSchoolIds) {
        this.sourceSchoolIds = sourceSchoolIds;
    }

    @JsonProperty("xueduanCodes")
    public void setXueduanCodes(String xueduanCodes) {
        this.xueduanCodes = xueduanCodes;
    }

    @JsonProperty("endTime")
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @JsonProperty("createName")
    public void setCreateName(String createName) {
        this.createName = createName;
    }

    @JsonProperty("examPaperName")
    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    @JsonProperty("belongTikus")
    public void setBelongTikus(String belongTikus) {
        this.belongTikus = belongTikus;
    }

    @JsonProperty("visibleRanges")
    public void setVisibleRanges(String visibleRanges) {
        this.visibleRanges = visibleRanges;
    }

    @JsonProperty("startTime")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @JsonProperty("typeCodes")
    public void setTypeCodes(String typeCodes) {
        this.typeCodes = typeCodes;
    }

    @JsonProperty("gradeCodes")
    public void setGradeCodes(String gradeCodes) {
        this.gradeCodes = gradeCodes;
    }

    @JsonProperty("kemuCodes")
    public void setKemuCodes(String kemuCodes) {
        this.kemuCodes = kemuCodes;
    }
}
