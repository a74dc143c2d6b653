/*
 * Filters rows of the stage–grade link table by one stage, several stages or one grade.
 * StageGradeServiceImpl fills stageIds and passes the object to QueryAnalysis to build its
 * wrapper.
 */
package com.syrirel.teach.provider.system.model.dto.edu;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 学段关联（年级）查询条件
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StageRelationQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 8017420563880553125L;

    @QueryField(type = QueryType.EQ)
    private Long stageId;

    /**
     * Points at the same stageId column as the field above, but with IN, so a list of stages is
     * matched at once.
     */
    @QueryField(type = QueryType.IN, name = "stageId")
    private List<Long> stageIds;

    @QueryField(type = QueryType.EQ)
    private Integer gradeId;
}
