/*
 * API view model of homework follow-through for one class and subject, giving assigned, submitted
 * and checked counts, each paired with its share; Lombok setters return the object for chaining.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value="作业-班级作业落实情况")
@Accessors(chain = true)
@Data
public class AdsCockpitZyBjzylsqkVo {


    @ApiModelProperty(value="班级名称'")
    private String className;

    /**
     * 学科名称
     */
    private String subjectName;
    /**
     * 班级标识
     */
    private Integer classNum;

    /**
     * Counts and shares are all strings, so any number formatting must happen before they are set.
     */
    @ApiModelProperty(value="班级总布置量'")
    private String bjAssignCount;

    @ApiModelProperty(value="班级总布置量占比'")
    private String bjAssignProprotion;

    @ApiModelProperty(value="班级提交量量'")
    private String bjSubmitCount;

    @ApiModelProperty(value="班级提交量占比'")
    private String bjSubmitProprotion;

    @ApiModelProperty(value="班级批改量'")
    private String bjCheckCount;

    @ApiModelProperty(value="班级批改量占比'")
    private String bjCheckProprotion;


}
