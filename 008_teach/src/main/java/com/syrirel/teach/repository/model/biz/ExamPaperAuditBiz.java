/*
 * Maps one row of exam_paper_audit, a single audit of an exam paper: who audited it, the audit
 * type, whether it passed, when, and a delete flag.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 试卷审核流程
 *
 */
@Accessors(chain = true)
@TableName("exam_paper_audit")
@Data
@ToString()
public class ExamPaperAuditBiz implements Serializable {
    /**
     * The fixed serial version keeps serialized instances readable after recompiles; chained
     * Lombok setters return this, and the database's auto-increment column fills id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 列表id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 试卷的id
     */
    private Long paperId;

    /**
     * 审核人的id
     */
    private Long auditId;

    /**
     * 审核类型
     */
    private Short auditType;

    /**
     * 审核是否通过
     */
    private Boolean auditPass;

    /**
     * 审核者的id
     */
    private Long auditUserId;

    /**
     * 审核者的名称
     */
    private String auditUserName;

    /**
     * 审核时间
     */
    private Date auditTime;

    /**
     * 是否删除
     */
    private Boolean delFlag;

}
