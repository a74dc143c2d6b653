/*
 * API view model for one class and subject, pairing the count of similar-exercise questions pushed
 * with the count completed and a completion rate; setters return the object for chaining.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value="作业-班级举一反三作业落实情况")
@Accessors(chain = true)
@Data
public class AdsCockpitZyBjjyfszylsqkVo {


    @ApiModelProperty(value="班级名称'")
    private String className;

    private Integer classNum;

    @ApiModelProperty(value="学科名称'")
    private String subjectName;

    @ApiModelProperty(value="推题量'")
    private Long pushTopicCount;

    @ApiModelProperty(value="完成量'")
    private Long accomplishCount;

    /**
     * The completion rate is carried as text, not a number.
     */
    @ApiModelProperty(value="完成率'")
    private String proprotion;

}
