/*
 * Mapped superclass that gives stage, school-system and subject entities a name column and a code
 * column, each declared as varchar(64). Table-owning subclasses such as Subject inherit both
 * columns.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * <p>
 * 学段、学制、学科的公共属性：名称与代码
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@MappedSuperclass
public class CommonEduInfo extends BaseEntity {

    private static final long serialVersionUID = 3641538218417763105L;

    /**
     * 名称
     */
    @Column(columnDefinition = "varchar(64)  comment '名称'")
    private String name;

    /**
     * 代码
     */
    @Column(columnDefinition = "varchar(64)  comment '代码'")
    private String code;
}
