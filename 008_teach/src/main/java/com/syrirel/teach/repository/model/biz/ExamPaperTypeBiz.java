/*
 * Maps one row of the exam_paper_type table: a paper type, stored as a code plus its name,
 * attached to a paper through paperId, with soft-delete and audit columns. Lombok generates the
 * accessors.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试卷类型
 */
@TableName("exam_paper_type")
@Data
public class ExamPaperTypeBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long paperId;
    private String paperTypeCode;
    private String paperTypeName;
    private Boolean delFlag;
    private Date gmtCreate;
    private Long createUser;
    private String createName;
    private Date gmtModified;
    private Long updateUser;
    private String updateName;
}
