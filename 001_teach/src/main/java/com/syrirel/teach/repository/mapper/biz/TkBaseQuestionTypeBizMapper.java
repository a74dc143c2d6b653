package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;

import org.apache.ibatis.annotations.Mapper;

/**
 * 题型表 数据访问层
 *
 */
@Mapper
public interface TkBaseQuestionTypeBizMapper extends MyMapper<TkBaseQuestionType> {
}
