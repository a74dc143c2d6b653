/*
 * Brief view of a grade that adds name and code to BaseBriefVo; StageVo holds a list of these in
 * gradeVoList.
 */
package com.syrirel.teach.provider.system.model.vo.edu;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 年级Vo
 * </p>
 */
@Data
@ApiModel("年级")
public class GradeVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = -5411587251230127044L;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "代码")
    private String code;
}
