/*
 * Adds a rank, a cutoff code and an exam id; equality also compares the inherited base fields.
 */
package com.syrirel.teach.model.exam.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContributeSubjectDto extends ExamBaseDto {
    private Integer rank;
    private String cutoffCode;
    private Long examId;
}
