/*
 * Maps the examiner authority table for both JPA and MyBatis-Plus; @Table and @TableName name the
 * same table and must change together. Rows form a tree through parentId, with level and sort
 * giving each row's tier and order. Equality ignores BaseEntity fields because callSuper is false.
 */
package com.syrirel.teach.provider.business.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 阅卷权限：parentId 为 0 的是顶层
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_business_examiner_authority")
@TableName(value = "uc_business_examiner_authority")
public class ExaminerAuthority extends BaseEntity implements Serializable {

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
     * 上级ID
     */
    @Column
    private Long parentId;

    /**
     * 层级
     */
    @Column
    private Integer level;

    /**
     * 排序
     */
    @Column
    private Integer sort;

    /**
     * 备注
     */
    @Column
    private String remark;

}
