/*
 * Adds a platform ID to the shared DTO fields, with accessors, equals and hashCode generated by
 * Lombok @Data.
 */
package com.syrirel.teach.provider.business.api.common.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 单元公共属性
 */
@Data
public class BaseUnitDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -6087356645000327246L;

    private Long platFormId;

}
