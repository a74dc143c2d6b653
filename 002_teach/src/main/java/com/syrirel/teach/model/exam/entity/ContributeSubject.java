/*
 * Holds one contribution record, pairing ids with their names; Lombok generates accessors and
 * equality over all fields.
 */
package com.syrirel.teach.model.exam.entity;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ContributeSubject {


    private Long id;
    private Long examId;
    private String examName;
    private Long schoolId;
    private String schoolName;
    private Long gradeId;
    private String gradeName;
    private Long yeartermId;
    private String yeartremName;
    /**
     * This is an Integer, but the DTOs carry subject codes as Long, so matching them needs a
     * conversion.
     */
    private Integer subjectCode;
    private String subjectName;
    private String cutoffCode;
    private String cutoffName;
    /**
     * BigDecimal keeps this value exact, with no binary rounding.
     */
    private BigDecimal contributionDegree;
    private LocalDateTime createTime;
    private LocalDateTime insertTime;

}
