package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目关联年份表 数据访问层
 */
@Mapper
public interface TkQuestionYearRelateBizMapper extends MyMapper<TkQuestionYearRelate> {

    /**
     * 批量插入数据
     *
     * @param yearRelateList
     */
    int batchInsertYearRelate(@Param("yearRelateList") List<TkQuestionYearRelate> yearRelateList);
}
