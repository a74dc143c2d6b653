/*
 * Carries course filter criteria, such as school, class, subject, statuses, year and term,
 * alongside the query fields inherited from BaseQueryDto.
 */
package com.syrirel.teach.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok's equals and hashCode compare only the fields declared here, not inherited query fields.
 */
@Data
public class QuestionCourseDto extends BaseQueryDto implements Serializable {

    /**
     * Kept separate from the single courseId so that a list of ids and one id can be set
     * independently.
     */
    private List<Long> courseIdlist;

    public Long courseId;

    public String courseName;

    public String courseNum;

    public String schoolName;

    public Long schoolId;

    public String organType;

    public String  schoolClass;

    public String   subject;

    public String   enrollStatus;

    public String   lessionStaus;

    public String   shelfStatus;

    public String   auditStatus;

    public String   schoolYear;

    public String   schoolTerm;

}
