/*
 * Mapper for QuestionType entities that adds one list query beyond IBaseMapper.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.business.QuestionType;
import com.syrirel.teach.provider.system.model.entity.business.QuestionTypeSubject;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 试题类型表（一级、二级、三级） Mapper 接口
 * </p>
 *
 */
public interface QuestionTypeMapper extends IBaseMapper<QuestionType> {

    /**
     * The QuestionTypeSubject link rows are bound under the name codeList, so the mapped SQL must
     * refer to them by that name.
     */
    List<QuestionType> getQuestionTypeList(@Param("codeList") List<QuestionTypeSubject> codeList);
}
