/*
 * Holds a course's descriptive, scheduling, price and audit fields, plus its outline entries, as a
 * Lombok bean extending BaseDto.
 */
package com.syrirel.teach.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * By default, Lombok's generated equals and hashCode ignore BaseDto's fields, so two instances
 * that differ only there compare equal.
 */
@Data
public class CourseDto extends BaseDto implements Serializable {
    private String courseName;
    private String courseNum;
    private String courseType;
    private Long schoolYear;
    private Long schoolTerm;
    private Long schoolId;
    private Long subjectId;
    private Long termId;
    private String adviseGrade;
    private Integer adviseNumberMin;
    private Integer adviseNumberMax;
    private String cover;
    private String introduce;
    private String target;
    private Integer classSection;
    private Integer classHour;
    /**
     * The generated equals uses BigDecimal.equals, so prices of 10.0 and 10.00 make otherwise
     * identical objects unequal.
     */
    private BigDecimal price;
    private String audition;
    private String ifConsumables;
    private String materialInfo;
    private String equipmentInfo;
    private String arrangeInfo;
    private String specialDeclaration;
    private String auditStatus;
    private Long auditPersonId;
    private Date auditTime;

    private List<TcCourseOutlineDto> courseOutlineList;

}
