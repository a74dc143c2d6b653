/*
 * Declares stage-to-subject link operations: read one stage's subjects as a StageVo, and save
 * links from a DTO.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.edu.StageSubjectDto;
import com.syrirel.teach.provider.system.model.entity.edu.StageSubject;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;

/**
 * Adds two methods to BaseService<StageSubject>.
 */
public interface StageSubjectService extends BaseService<StageSubject> {

     /**
      * 根据学段id获取学段学科
      * @param stageId
      * @return StageVo
     */
    StageVo getStageSubjectByStageId(Long stageId);

    /**
     * Saves links from a StageSubjectDto and reports the outcome as a Boolean.
     */
    Boolean save(StageSubjectDto stageSubjectDto);
}
