/*
 * Subject view returned by SubjectController, filled by property copy. stageVo can hold the owning
 * stage's view, which in turn has its own subjectVos list.
 */
package com.syrirel.teach.provider.system.model.vo.edu;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 学科Vo
 * </p>
 */
@Data
@ApiModel("学科")
public class SubjectVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 2160472950385370212L;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "代码")
    private String code;

    @ApiModelProperty(value = "学段ID")
    private Long stageId;

    @ApiModelProperty(value = "关联的学段")
    private StageVo stageVo;
}
