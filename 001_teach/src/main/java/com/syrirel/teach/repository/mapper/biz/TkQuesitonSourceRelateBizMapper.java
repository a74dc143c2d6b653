/*
 * MyBatis mapper for question-to-source rows keyed by question number. It reads the sources,
 * deletes by question number, and bulk-inserts a list bound as sourseList.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;
import com.syrirel.teach.repository.model.biz.TiKuQuestionSourseBiz;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目与来源关系表 数据访问层
 */
@Mapper
public interface TkQuesitonSourceRelateBizMapper {


    List<TiKuQuestionSourseBiz> getQuestionSourseList(@Param("questionNum") Long questionNum);

    /**
     * Returns void, so callers get no count of affected rows.
     */
    void deleteByQuestionNumber(@Param("questionNum") Long questionNum);

    /**
     * 批量插入数据
     * @param sourseList
     * @return
     */
    int  batchInsertSourse(@Param("sourseList") List<TkQuesitonSourceRelate> sourseList);
}
