/*
 * Holds the paging and filter values for a school search. It narrows by name, by province, city
 * and region codes, by nature, by level and by stage.
 */
package com.syrirel.teach.provider.org.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class NationalSchoolQueryDTO {

    /**
     * Both paging values are boxed Integers, so either one may arrive as null.
     */
    @ApiModelProperty("当前页")
    private Integer pageNum;

    @ApiModelProperty("每页条数")
    private Integer pageSize;

    @ApiModelProperty("学校名称")
    private String schoolName;

    @ApiModelProperty("省份编码")
    private String provinceCode;

    @ApiModelProperty("地级市编码")
    private String cityCode;

    @ApiModelProperty("地区编码")
    private String regionCode;

    @ApiModelProperty("办学性质 1公办 2民办 3私立")
    private String schoolNature;

    @ApiModelProperty("学校属性 1全国重点 2省重点 3市重点 4区重点 5县重点 6普通")
    private String schoolLevel;

    /**
     * Several stage codes go into this one string, separated by commas, for example
     * "120000,130000" for primary plus junior middle.
     */
    @ApiModelProperty("学校类型 学段编码逗号分隔(120000小学 130000初中 140000高中)")
    private String stageId;
}
