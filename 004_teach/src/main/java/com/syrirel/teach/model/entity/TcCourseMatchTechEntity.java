package com.syrirel.teach.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 课程关联老师
 */
@Table(name = "tc_course_match_tech")
@TableName("tc_course_match_tech")
@Entity
@Data
public class TcCourseMatchTechEntity extends BaseEntity implements Serializable {

    /**
     * 课程id
     **/
    @Column(name = "course_id")
    private Long courseId;

    /**
     * 老师id
     **/
    @Column(name = "teacher_id")
    private Long teacherId;

    /**
     * 老师姓名
     **/
    @Column(name = "teacher_name")
    private String teacherName;
}
