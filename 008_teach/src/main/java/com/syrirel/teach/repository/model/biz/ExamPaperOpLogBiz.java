/*
 * MyBatis-Plus entity for one operation on a paper: the operation's type and name, who created the
 * row and when, and a modifyRange text. It has no update fields.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试卷操作日志
 */
@TableName("exam_paper_op_log")
@Data
public class ExamPaperOpLogBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long paperId;
    private String opType;
    private String opName;
    private Date gmtCreate;
    private Long createUser;
    private String createName;
    private Boolean delFlag;
    /**
     * Despite the name, the account is stored as a Long.
     */
    private Long userAccount;
    private Long opRecordId;
    private String modifyRange;
}
