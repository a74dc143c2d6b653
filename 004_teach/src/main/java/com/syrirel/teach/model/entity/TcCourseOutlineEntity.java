package com.syrirel.teach.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 课程大纲（课程目录），按 courseId 归属课程
 */
@Table(name = "tc_course_outline")
@TableName("tc_course_outline")
@Entity
@Data
public class TcCourseOutlineEntity extends BaseEntity implements Serializable {

    /**
     * 课程id
     **/
    @Column(name = "course_id")
    private Long courseId;

    /**
     * 大纲名称
     **/
    @Column(name = "outline_name")
    private String outlineName;

    /**
     * 大纲内容
     **/
    @Column(name = "outline_content")
    private String outlineContent;

    /**
     * 排序
     **/
    @Column(name = "sort")
    private Integer sort;
}
