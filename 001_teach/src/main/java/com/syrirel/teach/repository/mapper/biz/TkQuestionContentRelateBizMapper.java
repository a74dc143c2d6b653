/*
 * MyBatis mapper for question content links. It deletes by question number and bulk-inserts a
 * list, returning an int count.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目关联子内容表 数据访问层
 */
@Mapper
public interface TkQuestionContentRelateBizMapper extends MyMapper<TkQuestionContentRelate> {

    void deleteByQuestionNumber(@Param("questionNumber") Long questionNumber);

    /**
     * The list binds as contentRelateList inside the statement.
     */
    int batchInsertContentRelate(@Param("contentRelateList") List<TkQuestionContentRelate> contentRelateList);
}
