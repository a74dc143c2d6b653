/*
 * Persistent class record in uc_class_info, mapped for both JPA and MyBatis-Plus on top of
 * BaseEntity, holding name, code, school, grade, session, sequence number, alias and class type.
 */
package com.syrirel.teach.provider.org.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 班级
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_class_info")
@TableName(value = "uc_class_info")
public class ClassInfo extends BaseEntity implements Serializable {

    /**
     * Equals and hashCode use only these columns, not BaseEntity's, since callSuper = false.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    @Column
    private String name;

    /**
     * 代码
     */
    @Column
    private String code;

    /**
     * 学校ID
     */
    @Column
    private Long schoolId;

    /**
     * 年级
     */
    @Column
    private Integer gradeId;

    /**
     * 届
     */
    @Column
    private Integer sessionId;

    /**
     * 序号
     */
    @Column
    private Integer sn;

    /**
     * 简称
     */
    @Column
    private String alias;

    /**
     * 班级类型
     */
    @Column
    private Integer classesType;

}
