/*
 * Declares operations on question-type-to-subject links: save and delete driven by one DTO, and a
 * lookup by stage and subject.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.business.QuestionTypeSubjectDto;
import com.syrirel.teach.provider.system.model.entity.business.QuestionTypeSubject;
import com.syrirel.teach.provider.system.model.vo.business.QuestionTypeSubjectVo;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface QuestionTypeSubjectService extends BaseService<QuestionTypeSubject> {

    Boolean save(QuestionTypeSubjectDto questionTypeSubjectDto);

    /**
     * Takes the same DTO as save rather than an ID.
     */
    Boolean delete(QuestionTypeSubjectDto questionTypeSubjectDto);

    /**
     * Filters on both stage ID and subject ID and returns VO items.
     */
    List<QuestionTypeSubjectVo> getQuestionTypeByStageIdAndSubjectId(Long stageId, Long subjectId);

}
