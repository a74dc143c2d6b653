/*
 * Declares question-type operations over BaseService<QuestionType>: create and update from a DTO,
 * batch delete, paged listing and single lookup that return QuestionTypeVo, and a lookup from
 * subject links to question types.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.business.QuestionTypeDto;
import com.syrirel.teach.provider.system.model.dto.business.QuestionTypeQueryDto;
import com.syrirel.teach.provider.system.model.entity.business.QuestionType;
import com.syrirel.teach.provider.system.model.entity.business.QuestionTypeSubject;
import com.syrirel.teach.provider.system.model.vo.business.QuestionTypeVo;

import java.util.List;

/**
 * <p>
 *  Service服务类
 * </p>
 *
 */
public interface QuestionTypeService extends BaseService<QuestionType> {

    /**
     * save and update both take QuestionTypeDto and report a Boolean.
     */
    Boolean save(QuestionTypeDto questionTypeDto);

    Boolean update(QuestionTypeDto questionTypeDto);

    /**
     * Batch delete by an ID list.
     */
    Boolean delete(List<Long> ids);

    PageVo<QuestionTypeVo> list(QuestionTypeQueryDto questionTypeQueryDto);

    QuestionTypeVo getById(Long id);

    /**
     * Takes QuestionTypeSubject link records and returns the QuestionType entities for them.
     */
    List<QuestionType> getQuestionTypeByCodeList( List<QuestionTypeSubject> questionTypeList);
}
