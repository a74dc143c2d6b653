/*
 * Subject query criteria extending the shared query base; with callSuper = true its equals and
 * hashCode include the inherited fields too.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 学科查询条件，与服务端 SubjectQueryDto 同形
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UcSubjectQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = -3286130434386052517L;

    private String name;

    private String code;

    private List<Long> ids;

    private Long stageId;

    private List<Long> stageIds;

    private String keyword;

    /**
     * Codes are held as an array, unlike the List used for ids and stageIds.
     */
    private String[] codes;

    private String type;
}
