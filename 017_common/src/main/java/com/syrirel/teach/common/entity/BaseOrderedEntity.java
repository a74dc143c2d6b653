/*
 * Adds no fields; callSuper = true makes its equals and hashCode defer to BaseEntity's field
 * comparison.
 */
package com.syrirel.teach.common.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.MappedSuperclass;

/**
 * @description: 可排序实体的公共父类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@MappedSuperclass
public class BaseOrderedEntity extends BaseEntity {

    private static final long serialVersionUID = 8064352116930418247L;
}
