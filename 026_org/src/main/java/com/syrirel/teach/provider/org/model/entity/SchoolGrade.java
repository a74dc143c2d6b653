/*
 * JPA and MyBatis-Plus mapping of a school grade row in uc_school_grade; Lombok adds accessors,
 * and equals/hashCode compare only the four fields declared here.
 */
package com.syrirel.teach.provider.org.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseUnitEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 年级实体
 */
@Entity
@Table(name = "uc_school_grade")
@TableName("uc_school_grade")
@Data
@EqualsAndHashCode(callSuper = false)
public class SchoolGrade extends BaseUnitEntity implements Serializable {
    private static final long serialVersionUID = -405923835324709731L;
    /**
     * JPA reads the columnDefinition strings only when it generates the table; they do not change
     * how values are read or written.
     */
    @Column(columnDefinition ="int  comment '年级Id'")
    private Integer gradeId;
    @Column(columnDefinition ="varchar(32)  comment '年级Name'")
    private String gradeName;
    @Column(columnDefinition ="varchar(32)  comment '年级负责人'")
    private String gradeLeader;
    /**
     * This is a plain id with no relation mapping, so a grade is tied to its school only by
     * matching this value.
     */
    @Column(columnDefinition ="bigint  comment '学校id'")
    private Long schoolId;

}
