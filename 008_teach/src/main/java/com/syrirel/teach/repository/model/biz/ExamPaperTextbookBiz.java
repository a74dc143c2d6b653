/*
 * Maps one row of the exam_paper_textbook table, which links a paper (paperId) to a subject, a
 * textbook and a volume. Each is stored as a code plus its name, alongside soft-delete and audit
 * columns.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试卷适用教材
 */
@TableName("exam_paper_textbook")
@Data
public class ExamPaperTextbookBiz {

    /**
     * The database auto-increments the id, so it stays null on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long paperId;
    private String subjectCode;
    private String subjectName;
    private String textbookCode;
    private String textbookName;
    private String volumeCode;
    private String volumeName;
    private Boolean delFlag;
    private Date gmtCreate;
    private Long createUser;
    private String createName;
    private Date gmtModified;
    private Long updateUser;
    private String updateName;
}
