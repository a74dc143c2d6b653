/*
 * Request data for creating classes in bulk: how many classes to make, their enrolment date, and
 * the ids of the school and grade they belong to.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * When validated, only the school id and grade id must be present, so classCount and buildDate may
 * arrive null; the date is read and written as yyyy-MM-dd both in form binding and in JSON.
 */
@Data
public class ClassBatchDto {

    /**
     * 班级数
     */
    @ApiModelProperty(value = "班级数")
    private Integer classCount;

    /**
     * 入学时间
     */
    @ApiModelProperty(value = "入学时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate buildDate;

    /**
     * 学校id
     */
    @ApiModelProperty(value = "学校id")
    @NotNull(message = "学校不能为空")
    private Long dataId;

    /**
     * 年级id
     */
    @ApiModelProperty(value = "年级id")
    @NotNull(message = "年级不能为空")
    private Integer gradeId;

}
