/*
 * Extends the shared BaseDto with a platFormId field and fixes the serialization version.
 */
package com.syrirel.teach.common.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class BaseUnitDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -6087356645000327246L;
    private Long platFormId;

}
