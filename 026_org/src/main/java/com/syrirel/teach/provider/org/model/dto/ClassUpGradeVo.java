/*
 * Carries the data for moving a class up a grade: the class's own id, name, grade and build date
 * alongside its school, duration and stage. Each of those three appears as an id with its display
 * name, or for the school a name and alias. Lombok generates accessors, and Swagger documents each
 * field.
 */
package com.syrirel.teach.provider.org.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;

/**
 * 用于承载班级升年级时所需要的班级信息
 */
@Data
public class ClassUpGradeVo {

    @ApiModelProperty("班级id")
    private Long classId;

    @ApiModelProperty("班级名称")
    private String className;

    @ApiModelProperty("年级id")
    private Integer gradeId;

    @ApiModelProperty("入学日期")
    private LocalDate buildDate;

    @ApiModelProperty("学校id")
    private Long schoolId;

    @ApiModelProperty("学校名称")
    private String schoolName;

    @ApiModelProperty("学校简称")
    private String schoolAlias;

    /**
     * The highest grade of the class's stage. It is kept next to gradeId, but this type never
     * compares the two.
     */
    @ApiModelProperty("学段最大年级")
    private Integer stageMaxGrade;

    @ApiModelProperty("学制id")
    private Long durationId;

    @ApiModelProperty("学制名称")
    private String durationName;

    @ApiModelProperty("学段id")
    private Long stageId;

    @ApiModelProperty("学段名称")
    private String stageName;
}
