/*
 * MyBatis mapper for question-chapter links that deletes them by question number and bulk-inserts
 * a list; both methods return nothing.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目关联的章节表 数据访问层
 */
@Mapper
public interface TkQuestionChapterReleteBizMapper extends MyMapper<TkQuestionChapterRelete> {

    /**
     * Void return: the caller cannot tell how many links were removed, including when none
     * existed.
     */
    void deleteByQuestionNumber(@Param("questionNumber") Long questionNumber);

    /**
     * 批量插入题目关联的章节
     *
     * @param chapterList
     */
    void batchInsertChapter(@Param("chapterList") List<TkQuestionChapterRelete> chapterList);
}
