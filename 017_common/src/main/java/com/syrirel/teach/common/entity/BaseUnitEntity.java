/*
 * Mapped superclass that inherits the columns of BaseEntity and exposes the string "platFormId" as
 * a property-name constant.
 */
package com.syrirel.teach.common.entity;

import lombok.Data;

import javax.persistence.MappedSuperclass;

/**
 * @description: 实体类公共属性
 */
@Data
@MappedSuperclass
public class BaseUnitEntity extends BaseEntity{

    public static final String SCHOOL_ID_PROPERTY_NAME="platFormId";

}
