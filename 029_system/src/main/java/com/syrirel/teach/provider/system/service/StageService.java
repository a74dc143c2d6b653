/*
 * Declares stage operations over BaseService<Stage>: batch entity lookup, full and brief paged
 * listing, create, update and delete, lookups by ID in entity, full and brief forms, and a stage
 * list with grades.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.edu.StageDto;
import com.syrirel.teach.provider.system.model.dto.edu.StageQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.Stage;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;

import java.util.List;

/**
 * <p>
 * 学段Service
 * </p>
 */
public interface StageService extends BaseService<Stage> {

    /**
     * Takes a List of IDs and returns entities, not VOs.
     */
    List<Stage> listByIds(List<Long> stageIds);

    PageVo<StageVo> list(StageQueryDto queryDto);

    /**
     * Takes the same query DTO as list and is also paged.
     */
    PageVo<StageVo> listBrief(StageQueryDto queryDto);

    Boolean save(StageDto stageDto);

    Boolean update(StageDto stageDto);

    Boolean delete(Long id);

    /**
     * getNativeById returns the Stage entity; getById and getBriefById return StageVo.
     */
    Stage getNativeById(Long id);

    StageVo getById(Long id);

    StageVo getBriefById(Long id);

    /**
     * Takes no arguments and returns an unpaged StageVo list.
     */
    List<StageVo> listStageGrade();
}
