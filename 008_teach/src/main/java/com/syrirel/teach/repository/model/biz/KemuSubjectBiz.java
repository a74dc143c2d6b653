/*
 * Maps one row of kemu_subject, which pairs a single kemuCode with a single subjectCode. The id
 * comes from the database's auto-increment.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 科目与学科映射
 */
@TableName("kemu_subject")
@Data
public class KemuSubjectBiz {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String kemuCode;
    private String subjectCode;
}
