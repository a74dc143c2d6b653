/*
 * Query parameters for the joint-exam paper list. Only menuId is required; every filter is an
 * optional string bound to the JSON property of the same name. The multi-select filters each
 * arrive as one string. The time bounds are also plain strings, not parsed dates.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description: 联考试卷查询
 */
@Data
public class ExamPaperListReq extends AbstractRequest {

    /**
     * 菜单id
     */
    @NotNull(message = "菜单id不能为空")
    private Long menuId;
    /**
     * 学校范围的编码 多选
     */
    @JsonProperty("sourceSchoolIds")
    private String sourceSchoolIds;

    /**
     * 学段的编码 多选
     */
    @JsonProperty("xueduanCodes")
    private String xueduanCodes;
    /**
     * 结束时间
     */
    @JsonProperty("endTime")
    private String endTime;


    /**
     * 试卷制作人
     */
    @JsonProperty("createName")
    private String createName;

    /**
     * 试卷名
     */
    @JsonProperty("examPaperName")
    private String examPaperName;

    /**
     * 所属题库
     */
    @JsonProperty("belongTikus")
    private String belongTikus;

    /**
     * 可见范围
     */
    @JsonProperty("visibleRanges")
    private String visibleRanges;

    /**
     * 制卷时间
     */
    @JsonProperty("startTime")
    private String startTime;

    /**
     * 卷型的编码 当前为多选下拉
     */
    @JsonProperty("typeCodes")
    private String typeCodes;

    /**
     * 年级的编码 多选
     */
    @JsonProperty("gradeCodes")
    private String gradeCodes;

    /**
     * 科目的编码 多选
     */
    @JsonProperty("kemuCodes")
    private String kemuCodes;

    @Override
    public Optional<String> validateParam() {
        // menuId is the only field checked. Null or blank filters all pass.
        if (menuId == null) {
            return Optional.of("菜单id不能为空");
        }
        return Optional.empty();
    }

}
