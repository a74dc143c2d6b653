/*
 * Mapper for the question-type and subject link entity, adding a delete driven by
 * QuestionTypeSubjectDto and a lookup by stage id and subject id.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.business.QuestionTypeSubjectDto;
import com.syrirel.teach.provider.system.model.entity.business.QuestionTypeSubject;
import com.syrirel.teach.provider.system.model.vo.business.QuestionTypeSubjectVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 试题类型-科目 关联表 Mapper 接口
 * </p>
 *
 */
public interface QuestionTypeSubjectMapper extends IBaseMapper<QuestionTypeSubject> {

    /**
     * The single DTO argument exposes subjectId and questionTypeIds to the mapped SQL by property
     * name.
     */
    Boolean deleteQuestionTypeSubject(QuestionTypeSubjectDto dto);

    List<QuestionTypeSubjectVo> getQuestionTypeByStageIdAndSubjectId(@Param("stageId") Long stageId, @Param("subjectId") Long subjectId);

}
