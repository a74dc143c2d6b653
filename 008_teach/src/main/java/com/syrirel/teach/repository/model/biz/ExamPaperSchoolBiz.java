/*
 * MyBatis-Plus entity linking a paper to a school, with creation and modification audit fields and
 * an auto-increment id from the database.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试卷来源学校与可见学校
 */
@TableName("exam_paper_school")
@Data
public class ExamPaperSchoolBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long paperId;
    private Long schoolId;
    private String schoolName;
    /**
     * SchoolType.getType() returns a short that autoboxes into this Short; reading a null value
     * back into a short throws NullPointerException.
     */
    private Short type;
    private Boolean delFlag;
    private Date gmtCreate;
    private Long createUser;
    private String createName;
    private Date gmtModified;
    private Long updateUser;
    private String updateName;
}
