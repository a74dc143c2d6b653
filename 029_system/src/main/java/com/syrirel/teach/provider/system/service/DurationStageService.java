/*
 * Declares operations on duration-to-stage links: raw DurationStage rows for a query DTO, the
 * stages for a list of duration IDs as StageVo items or as Long IDs only, and a batch delete by
 * duration IDs.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.edu.DurationRelationQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.DurationStage;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;

import java.util.List;

/**
 * <p>
 * 学制对应的学段Service
 * </p>
 */
public interface DurationStageService extends BaseService<DurationStage> {

    /**
     * Returns the link entities, where the two methods below return stages.
     */
    List<DurationStage> list(DurationRelationQueryDto queryDto);

    /**
     * 根据学制id查找学段
     *
     * @param durationIds
     * @return
     */
    List<StageVo> getStageVosByDurationIds(List<Long> durationIds);

    /**
     * 根据学制id查找学段
     *
     * @param durationIds
     * @return
     */
    List<Long> getStageIdsByDurationIds(List<Long> durationIds);

    /**
     * 根据学制id删除对应的学段
     *
     * @param durationIds
     */
    void deleteByDurationIds(List<Long> durationIds);

}
