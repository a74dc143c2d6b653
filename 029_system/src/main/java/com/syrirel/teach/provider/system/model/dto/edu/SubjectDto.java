/*
 * Carries a subject's name, code and type for writes, together with the stage or stages it belongs
 * to.
 */
package com.syrirel.teach.provider.system.model.dto.edu;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 学科Dto：stageId 为单个学段，stageIds 为多个学段；createStageIds 由校验后填入
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("学科")
public class SubjectDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -6160196412399446105L;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "代码")
    private String code;

    @ApiModelProperty(value = "类型")
    private String type;

    /**
     * The Subject entity stores only a single stageId per row; the array below is the request-side
     * way to name more than one stage.
     */
    @ApiModelProperty(value = "学段ID")
    private Long stageId;

    @ApiModelProperty(value = "学段ID集合")
    private Long[] stageIds;

    private List<Long> createStageIds;
}
