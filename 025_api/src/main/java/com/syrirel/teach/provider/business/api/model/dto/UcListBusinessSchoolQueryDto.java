/*
 * Carries the filter values for a school list query, adding school, grade, type and flag criteria
 * to what BaseQueryDto already holds.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates the accessors, equals and hashCode; by default the generated equals leaves out
 * BaseQueryDto fields.
 */
@Data
public class UcListBusinessSchoolQueryDto extends BaseQueryDto implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = -7991968331739346009L;
    /**
     * 学校IDs
     */
    private List<Long> schoolIds;

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 是否虚拟学校
     */
    private String isVirtualSchool;

    /**
     * 是否示范校
     */
    private String isDemonstrate;

    /**
     * 学校性质：民办、公办等
     */
    private String ascription;

    /**
     * 年级ID
     */
    private Long gradeId;
}
