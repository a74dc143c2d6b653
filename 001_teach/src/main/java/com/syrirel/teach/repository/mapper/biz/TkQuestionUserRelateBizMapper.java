package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelate;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 题目与用户关系表 数据访问层
 *
 */
@Repository
@Mapper
public interface TkQuestionUserRelateBizMapper extends MyMapper<TkQuestionUserRelate> {
}
