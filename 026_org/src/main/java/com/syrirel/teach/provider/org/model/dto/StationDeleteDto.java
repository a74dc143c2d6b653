/*
 * Station delete request that adds no fields to BaseDeleteDto, only a fixed serialVersionUID for
 * Serializable.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.common.dto.BaseDeleteDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 岗位删除参数
 */
@Data
public class StationDeleteDto extends BaseDeleteDto implements Serializable{
    private static final long serialVersionUID = 6158676523756243673L;

}
