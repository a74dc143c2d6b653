/*
 * Adds a numeric subject code to the inherited paper-audit fields.
 */
package com.syrirel.teach.model.vo;

import com.syrirel.teach.repository.model.biz.ExamPaperAuditBiz;
import lombok.Data;

@Data
public class ExamPaperAuditSubjectDTO extends ExamPaperAuditBiz {
    private Long subjectCode;
}
