/*
 * Declares queries on duration-to-grade links: the raw DurationGrade rows for a
 * DurationRelationQueryDto, the grades for a list of duration IDs as an Integer-to-String map or
 * as Integer IDs only, and a batch delete by duration IDs.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.edu.DurationRelationQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.DurationGrade;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 学制年级Service
 * </p>
 */
public interface DurationGradeService extends BaseService<DurationGrade> {

    /**
     * Returns the link entities themselves, for callers that need more than the grade map.
     */
    List<DurationGrade> list(DurationRelationQueryDto queryDto);

    /**
     * 根据学制id获取年级
     *
     * @param durationIds
     * @return
     */
    Map<Integer, String> getGradesByDurationIds(List<Long> durationIds);

    /**
     * 根据学制id获取年级
     *
     * @param durationIds
     * @return
     */
    List<Integer> getGradeIdsByDurationIds(List<Long> durationIds);

    /**
     * 根据学制id批量删除关联
     *
     * @param durationIds
     */
    void deleteByDurationIds(List<Long> durationIds);

}
