/*
 * Holds a class's basic record on top of what BaseDto carries: its names, code, type, school year,
 * subjects, school and grade links, leaders, honours, description, status and enrolment date.
 * Lombok supplies the accessors, equals, hashCode and toString. Under bean validation, name must
 * be 1 to 60 characters and not blank, and schoolId and gradeId must be non-null; every other
 * field is optional. The enrolment date uses yyyy-MM-dd for both form binding and JSON.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 班级基本信息
 */
@Data
@ToString
public class ClassDto extends BaseDto implements Serializable {

    /**
     * Fixes the serialized form's version, so serialized copies stay readable as long as this
     * number is left unchanged.
     */
    private static final long serialVersionUID = 3276599092103278728L;

    /**
     * 班级名称，例：高三1班
     */
    @Size(min = 1, max = 60, message = "{common.name.length}")
    @NotBlank(message = "{common.name.not.blank}")
    @ApiModelProperty(value = "班级名称")
    private String name;

    /**
     * 班级代码
     */
    @ApiModelProperty(value = "班级代码")
    private String code;

    /**
     * 显示名称
     */
    @ApiModelProperty(value = "显示名称")
    private String alias;

    /**
     * 序号
     */
    @ApiModelProperty(value = "序号", hidden = true)
    private Integer sn;

    /**
     * 班级类型
     */
    @ApiModelProperty(value = "班级类型")
    private Integer classesType;

    /**
     * 学年id
     */
    @ApiModelProperty(value = "学年id")
    private Integer sessionId;

    /**
     * 学科列表
     */
    @ApiModelProperty(value = "学科列表")
    private List<String> subjectCodes;

    /**
     * 学校id
     */
    @NotNull(message = "学校不能为空")
    @ApiModelProperty(value = "学校id")
    private Long schoolId;

    /**
     * 年级
     */
    @NotNull(message = "年级不能为空")
    @ApiModelProperty(value = "年级id")
    private Integer gradeId;

    /**
     * 班主任
     */
    @ApiModelProperty(value = "班主任")
    private String classLeader;

    /**
     * 班长
     */
    @ApiModelProperty(value = "班长")
    private String classMonitor;

    /**
     * 班级荣誉
     */
    @ApiModelProperty(value = "班级荣誉")
    private String honor;

    /**
     * 简介
     */
    @ApiModelProperty(value = "简介")
    private String introduction;

    /**
     * 班级曾用名
     */
    @ApiModelProperty(value = "班级曾用名")
    private String originalName;

    /**
     * 班级状态
     */
    @ApiModelProperty(value = "班级状态")
    private String status;

    /**
     * 入学日期
     */
    @ApiModelProperty(value = "入学日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate buildDate;

    /**
     * 学校名称
     */
    @ApiModelProperty(value = "所属学校名称", hidden = true)
    private String schoolName;

    /**
     * 当前操作用户名
     */
    private String currentUser;

    /**
     * 学科
     */
    private Long subjectCode;

    /**
     * 学段
     */
    private String stageCode;

    /**
     * Sets only the six fields that name and place a class; every other field declared here keeps
     * its default of null.
     */
    public ClassDto(String name, String code, Integer sn, Long schoolId, Integer gradeId, LocalDate buildDate) {
        this.name = name;
        this.code = code;
        this.sn = sn;
        this.schoolId = schoolId;
        this.gradeId = gradeId;
        this.buildDate = buildDate;
    }

    /**
     * Needed because declaring the six-argument constructor removes Java's implicit no-argument
     * one, which reflection-based creation such as Jackson deserialization relies on.
     */
    public ClassDto() {

    }

}
