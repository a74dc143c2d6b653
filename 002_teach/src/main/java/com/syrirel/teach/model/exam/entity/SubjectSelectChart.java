/*
 * Holds one exam's group record for a school, grade and term, keeping each of these as both an id
 * and a name, plus a group code, type and head count; Lombok's @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.syrirel.teach.model.exam.entity;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description: 选课表
 **/
@Data
public class SubjectSelectChart {
    private Long id;

    private Long examId;

    private String examName;

    private Long schoolId;

    private String schoolName;

    private Long gradeId;

    private String gradeName;

    private Long yeartermId;

    private String yeartremName;

    private Integer groupCode;

    private String groupName;

    private Integer groupType;

    private Integer numOfPeople;

    /**
     * Both timestamps are LocalDateTime, so neither carries a time zone or offset.
     */
    private LocalDateTime createTime;

    private LocalDateTime insertTime;
}
