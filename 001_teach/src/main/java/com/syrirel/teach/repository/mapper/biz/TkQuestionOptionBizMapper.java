/*
 * MyBatis mapper for question options. It deletes by question number and bulk-inserts a list bound
 * as optionList.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionOption;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目关联的选项表 数据访问层
 */
@Mapper
public interface TkQuestionOptionBizMapper extends MyMapper<TkQuestionOption> {

    /**
     * Returns void, so no affected-row count reaches the caller.
     */
    void deleteByQuestionNumber(@Param("questionNumber") Long questionNumber);

    /**
     * 批量插入选项
     *
     * @param optionList
     * @return
     */
    int batchInsertOption(@Param("optionList") List<TkQuestionOption> optionList);
}
