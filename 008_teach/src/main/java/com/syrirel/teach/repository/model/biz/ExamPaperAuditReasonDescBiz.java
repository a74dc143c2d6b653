/*
 * Maps one row through MyBatis-Plus. id stays null on insert, is filled from the database's
 * auto-increment, and is then written back to the object.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 试卷审核打回/下架原因描述
 */
@TableName("exam_paper_audit_reason_desc")
@Data
public class ExamPaperAuditReasonDescBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long auditId;
    private String reasonDescription;
    /**
     * A Boolean wrapper, so a flag that was never set reads as null rather than false.
     */
    private Boolean delFlag;
}
