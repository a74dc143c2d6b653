/*
 * Holds the common fields that every DTO shown here extends; Lombok generates accessors, equals
 * and hashCode.
 */
package com.syrirel.teach.model.exam.dto;

import lombok.Data;

@Data
public class ExamBaseDto {
    private Long yeartermId;
    private Long gradeCode;
    private Long schoolCode;
}
