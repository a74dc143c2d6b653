/*
 * Request body for one answer option: its label, its content as rich and plain text, and flags
 * that mark it as correct or as a picture.
 */
package com.syrirel.teach.repository.model.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("选项参数")
public class OptionRequest {

    @ApiModelProperty("选项")
    private String  optionValue;
    /**
     * This is a boxed Boolean, so an omitted value stays null instead of becoming false.
     */
    @ApiModelProperty("是否正确答案(0否1是)")
    private Boolean correctFlag;
    @ApiModelProperty("内容")
    private String  content;
    @ApiModelProperty("内容（文本）")
    private String  contentText;
    @ApiModelProperty("图片标识（0非图片 1图片）")
    private Boolean pictureFlag;

}
