/*
 * Describes one student level set up for a school's grade, with its code, display name and
 * levelOrder, which places it among that grade's levels.
 */
package com.syrirel.teach.provider.org.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GradeLevelVo {

    @ApiModelProperty("学校id")
    private Long schoolId;

    @ApiModelProperty("年级Id")
    private Integer gradeId;

    @ApiModelProperty("学生等级编码")
    private String levelCode;

    @ApiModelProperty("学生等级名称")
    private String levelName;

    @ApiModelProperty("等级排序")
    private Integer levelOrder;
}
