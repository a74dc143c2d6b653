package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelate;

import org.apache.ibatis.annotations.Mapper;

/**
 * 题目与标签关系表 数据访问层
 */
@Mapper
public interface TkQuestionLabelRelateBizMapper extends MyMapper<TkQuestionLabelRelate> {
}
