/*
 * Groups timetable entries under one weekday label, pairing the week string with its list of
 * SchoolTimetableVo entries.
 */
package com.syrirel.teach.provider.org.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@Data
public class SchoolTimetableGroupVo {

    @ApiModelProperty(value = "星期")
    private String week;

    @ApiModelProperty(value = "作息表集合")
    private List<SchoolTimetableVo> timetableVoList;

}
