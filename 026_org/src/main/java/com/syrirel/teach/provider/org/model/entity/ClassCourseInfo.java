/*
 * Maps one row of uc_class_course_info for both JPA and MyBatis-Plus: a teacher assigned to a
 * subject in a class, with school, stage, grade and session, plus creator, updater, revision and
 * delete-flag columns.
 */
package com.syrirel.teach.provider.org.model.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 班级课程（任课）信息；setter 可链式调用
 */
@Data
@Entity
@Table(name = "uc_class_course_info")
@TableName(value = "uc_class_course_info")
@Accessors(chain = true)
public class ClassCourseInfo implements Serializable {

    /**
     * Unlike School or ClassInfo it does not extend BaseEntity, so it declares its own id, which
     * MyBatis-Plus fills with ASSIGN_ID on insert when it is left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 班级ID
     */
    private Long classId;

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 学段
     */
    private Integer stageId;

    /**
     * 年级
     */
    private Integer gradeCode;

    /**
     * 学科代码
     */
    private String subjectCode;

    /**
     * 届
     */
    private Integer sessionId;

    /**
     * 任课教师
     */
    private Long teacherUserId;

    /**
     * 创建人
     */
    private String createdBy;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 版本号
     */
    private Integer revision;

    /**
     * 删除标记 0:正常 1:删除
     */
    private Integer deleteFlag;

}
