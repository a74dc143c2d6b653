/*
 * Holds one audit result for a paper and subject: whether it passed and when.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

import java.util.Date;

/**
 * @Description: 套卷质量通用结构
 */
@Data
public class ExamPaperSubjectAuditDTO {
    private Long paperId;
    private Long subjectCode;
    private Boolean auditPass;
    private Date auditTime;
    public ExamPaperSubjectAuditDTO() {
    }
}
