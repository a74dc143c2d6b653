/*
 * MyBatis-Plus entity that stores one subject's code and name for an auditId; the auto-increment
 * id comes from the database.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 试卷审核的学科
 */
@TableName("exam_paper_audit_subject")
@Data
public class ExamPaperAuditSubjectBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long auditId;
    /**
     * A Long code, like SubjectDTO's subjectCode, unlike the String codes of
     * SaveExamPaperTextbooksReq.
     */
    private Long subjectCode;
    private String subjectName;
    private Boolean delFlag;
}
