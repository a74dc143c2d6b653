/*
 * Reads and partly updates knowledge-link rows, each call filtered by an Example whose criteria
 * pick the rows.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_knowledge_relate; its statements are in mapper/auto/TkQuestionKnowledgeRelateMapper.xml.
 */
public interface TkQuestionKnowledgeRelateMapper {

    List<TkQuestionKnowledgeRelate> selectByExample(TkQuestionKnowledgeRelateExample example);

    int updateByExampleSelective(@Param("record") TkQuestionKnowledgeRelate record, @Param("example") TkQuestionKnowledgeRelateExample example);

}
