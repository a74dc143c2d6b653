package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionContentExtend;

import org.apache.ibatis.annotations.Mapper;

/**
 * 题目扩展内容表 数据访问层
 */
@Mapper
public interface TkQuestionContentExtendBizMapper extends MyMapper<TkQuestionContentExtend> {
}
