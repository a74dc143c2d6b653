/*
 * Holds one student's standardScore in one subject of an exam, pairing each id with its name;
 * Lombok @Data generates getters, setters, equals, hashCode and toString over all fields.
 */
package com.syrirel.teach.model.exam.entity;

import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
public class TopStudent {
    private Long id;

    private Long examId;

    private String examName;

    private Long schoolId;

    private String schoolName;

    private Long gradeId;

    private String gradeName;

    private Long yeartermId;

    /**
     * Lombok's generated accessors follow this spelling: getYeartremName and setYeartremName.
     */
    private String yeartremName;

    private Long subjectCode;

    private String subjectName;

    private Long studentId;

    private String studentName;

    private BigDecimal standardScore;

    private LocalDateTime createTime;

    private LocalDateTime insertTime;

}
