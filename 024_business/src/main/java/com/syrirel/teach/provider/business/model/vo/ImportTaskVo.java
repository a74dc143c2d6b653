/*
 * Carries one import task's name, executor id and name, execution state and result, and error
 * result file address to callers.
 */
package com.syrirel.teach.provider.business.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
public class ImportTaskVo extends BaseVo implements Serializable {

    private static final long serialVersionUID = -1778537916905610503L;

    @ApiModelProperty("任务名称")
    private String name;

    @ApiModelProperty("执行人")
    private String executePerson;

    @ApiModelProperty("执行人姓名")
    private String executePersonName;

    /**
     * ImportTaskServiceImpl.list replaces this code (1 running, 2 finished) and executeResult's
     * code with values from GlobalEnum maps.
     */
    @ApiModelProperty("执行状态  1:执行中  2:已完成")
    private String executeState;

    @ApiModelProperty("执行结果  1:成功   2:失败   3:部分成功")
    private String executeResult;

    @ApiModelProperty("错误结果文件地址")
    private String errorFileUrl;
}
