/*
 * Carries import task fields matching the ImportTask entity columns, with state and result held as
 * code strings.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class ImportTaskDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 2723700318952041690L;
    @ApiModelProperty("任务名称")
    private String name;
    @ApiModelProperty("执行人")
    private String executePerson;
    @ApiModelProperty("执行状态  1:执行中  2:已完成")
    private String executeState;
    @ApiModelProperty("执行结果  1:成功   2:失败   3:部分成功")
    private String executeResult;
    @ApiModelProperty("错误结果文件地址")
    private String errorFileUrl;

}
