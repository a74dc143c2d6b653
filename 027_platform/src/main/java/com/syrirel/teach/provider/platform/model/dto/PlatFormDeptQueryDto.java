/*
 * Query parameters for department lookups; it declares no fields, so every criterion is inherited
 * from BaseQueryDto.
 */
package com.syrirel.teach.provider.platform.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@EqualsAndHashCode(callSuper = false)
@Data
public class PlatFormDeptQueryDto extends BaseQueryDto implements Serializable {
}
