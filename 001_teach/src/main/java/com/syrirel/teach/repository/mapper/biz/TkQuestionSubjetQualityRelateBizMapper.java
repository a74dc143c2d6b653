/*
 * MyBatis mapper for question-to-quality resource links. It adds one bulk insert whose list binds
 * as insertList and returns an int count.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelate;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 题目与学科知识点资源关系表 数据访问层
 */
@Repository
@Mapper
public interface TkQuestionSubjetQualityRelateBizMapper extends MyMapper<TkQuestionSubjetQualityRelate> {

    int insertQualityRelateList(@Param("insertList") List<TkQuestionSubjetQualityRelate> insertList);
}
