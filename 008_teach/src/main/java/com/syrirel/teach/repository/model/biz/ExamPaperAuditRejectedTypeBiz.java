/*
 * MyBatis-Plus entity whose auto-increment id comes from the database on insert; one row holds one
 * Short reason type for an auditId.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 试卷审核打回/下架原因类型
 */
@TableName("exam_paper_audit_rejected_type")
@Data
public class ExamPaperAuditRejectedTypeBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long auditId;
    /**
     * Unboxing a null value into a short throws NullPointerException.
     */
    private Short reasonType;
    private Boolean delFlag;
}
