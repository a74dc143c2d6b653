/*
 * MyBatis-Plus entity for one file of a paper, with the auto-increment id from the database. Audit
 * fields record who created and who last changed the row, by user id and by name.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试卷文件
 */
@TableName("exam_paper_file")
@Data
public class ExamPaperFileBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long paperId;
    private Long fileId;
    private String fileName;
    /**
     * A Byte holds codes from -128 to 127 and may be null.
     */
    private Byte fileType;
    private String ossFileName;
    private Boolean delFlag;
    /**
     * java.util.Date, holding both date and time.
     */
    private Date gmtCreate;
    private Long createUser;
    private String createName;
    private Date gmtModified;
    private Long updateUser;
    private String updateName;
}
