/*
 * Carries a list of timetable entries so several can be sent together in one request body.
 */
package com.syrirel.teach.provider.org.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class BatchSchoolTimetableDto {

    @ApiModelProperty(value = "作息时间集合")
    private List<SchoolTimetableDto> schoolTimetableVoList;
}
