/*
 * Describes one template group: its serial number, code-laying status, package name, and the paths
 * to its laying file and point-read code.
 */
package com.syrirel.teach.repository.model.vo.template;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 组别实体Vo
 */
@Data
public class GroupVo {

    @ApiModelProperty(value = "组别")
    private Integer serialNumber;

    @ApiModelProperty(value = "铺码状态")
    private boolean paveStatus;

    /**
     * This text is set on its own, apart from the boolean above, and nothing here keeps the two in
     * step.
     */
    @ApiModelProperty(value = "铺码状态")
    private String paveStatusStr;

    @ApiModelProperty(value = "题包名称")
    private String packageName;

    @ApiModelProperty(value = "铺码文件地址")
    private String pavePath;

    @ApiModelProperty(value = "点读码地址")
    private String startPath;

}
