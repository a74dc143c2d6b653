package com.syrirel.teach.provider.business.api.model.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * @Package : com.syrirel.teach.provider.business.api.model.dto
 */
@EqualsAndHashCode
@Data
public class UcResearcherCountDto implements Serializable {
    /**
     * 学校id
     */
    private Long schoolId;

    /**
     * 教研员或者教研组长
     */
    private String ascription;
}
