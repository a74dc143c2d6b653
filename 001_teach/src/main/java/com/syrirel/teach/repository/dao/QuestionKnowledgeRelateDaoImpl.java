/*
 * Reads and writes the links between questions and knowledge codes in the relational store. The
 * example-based reads keep only rows with delete flag 0. addQuestionKnowledge replaces a
 * question's links by clearing them through the inherited delete and then batch-inserting through
 * the custom mapper. getEsKnowledgeCodeMap merges a per-question lookup and a per-parent lookup
 * into one map of code lists for the search index. Both of those lookups reject an empty number
 * list.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.repository.mapper.auto.TkQuestionKnowledgeRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionKnowledgeRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelateExample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

@Repository
public class QuestionKnowledgeRelateDaoImpl extends BaseDao<TkQuestionKnowledgeRelate> {
    private static final Logger log = LoggerFactory.getLogger(QuestionKnowledgeRelateDaoImpl.class);
    @Autowired
    private TkQuestionKnowledgeRelateMapper questionKnowledgeRelateMapper;
    @Resource
    private TkQuestionKnowledgeRelateBizMapper questionKnowledgeRelateBizMapper;

    /**
     * 根据试题number获取知识点code列表
     * @param questionNumber 试题编号
     * @return 知识点code列表
     */
    public List<Long> getKnowledgeCodeListByQuesNumber(Long questionNumber) {
        TkQuestionKnowledgeRelateExample example = new TkQuestionKnowledgeRelateExample();
        TkQuestionKnowledgeRelateExample.Criteria c = example.createCriteria();
        c.andQuestionNumberEqualTo(questionNumber);
        c.andDeleteFlagEqualTo(0);
        List<TkQuestionKnowledgeRelate> list = questionKnowledgeRelateMapper.selectByExample(example);
        // Returns an empty list when the question has no live links. Codes keep the order the
        // database returns, and duplicates are not removed.
        return list.stream().map(TkQuestionKnowledgeRelate::getKnowledgeCode).collect(Collectors.toList());
    }

    public List<TkQuestionKnowledgeRelate> getKnowledgeRelateByQuestionNumberList(List<Long> qustionNumberList) {
        // Null or empty input throws instead of returning an empty list, so callers with possibly
        // empty lists must check first.
        if (CollectionUtils.isEmpty(qustionNumberList)){
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        TkQuestionKnowledgeRelateExample example = new TkQuestionKnowledgeRelateExample();
        example.createCriteria().andQuestionNumberIn(qustionNumberList).andDeleteFlagEqualTo(0);
        return questionKnowledgeRelateMapper.selectByExample(example);
    }

    /**
     * 根据questionNumber删除试题知识点关联数据
     *
     * @param questionNumber 试题编号
     * @return int
     **/
    public int deleteByQuestionNumber(Long questionNumber){
        // Passes a record carrying only the question number to the inherited delete and returns
        // its count.
        return delete(TkQuestionKnowledgeRelate.builder().questionNumber(questionNumber).build());
    }

    /**
     * 添加试题知识点关联表
     *
     * @param questionNumber 试题编号
     * @param knowledgeCodes 知识点code列表
     * @return int
     **/
    public int addQuestionKnowledge(Long questionNumber, List<Long> knowledgeCodes){
        // Existing links are removed first, so the call replaces the question's codes rather than
        // adding to them. knowledgeCodes must not be null.
        deleteByQuestionNumber(questionNumber);
        List<TkQuestionKnowledgeRelate> insertList = new ArrayList<>(knowledgeCodes.size());
        insertList = knowledgeCodes.stream().map(code -> TkQuestionKnowledgeRelate.builder()
                .questionNumber(questionNumber)
                .knowledgeCode(code)
                .build()).collect(Collectors.toList());
        // The result is the row count reported by the batch insert.
        return questionKnowledgeRelateBizMapper.insertKnowledgeList(insertList);
    }

    /**
     * 根据父题numberList获取知识点
     *
     * @param parentQustionNumberList 父题number
     * @return 知识点关联列表
     **/
    public List<TkQuestionKnowledgeRelate> getKnowledgeRelateByParentQuestionNumberList(List<Long> parentQustionNumberList) {
        if (CollectionUtils.isEmpty(parentQustionNumberList)){
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        // Rejects empty input the same way as the per-question lookup, so getEsKnowledgeCodeMap
        // throws for an empty list.
        return questionKnowledgeRelateBizMapper.selectKnowledgeRelateByParentQuestionNumberList(parentQustionNumberList);
    }

    /**
     * 试题索引的知识点code: 题目自身的知识点, 复合题取其子题的知识点
     *
     * @param questionNumberList 试题编号
     * @return 试题编号 -> 知识点code列表
     **/
    public Map<Long, List<Long>> getEsKnowledgeCodeMap(List<Long> questionNumberList) {
        // One collector reused for both lookups. It groups rows by question number into a HashMap
        // of code lists in encounter order; for example, rows (5,10) and (5,11) become 5 -> [10,
        // 11].
        Collector<TkQuestionKnowledgeRelate, ?, Map<Long, List<Long>>> codesByNumber = Collectors.groupingBy(TkQuestionKnowledgeRelate::getQuestionNumber,
                HashMap::new, Collectors.mapping(TkQuestionKnowledgeRelate::getKnowledgeCode, Collectors.toList()));
        Map<Long, List<Long>> knowledgeMap = getKnowledgeRelateByQuestionNumberList(questionNumberList).stream().collect(codesByNumber);
        // putAll lets the parent-lookup list win for any key found in both maps. If the direct
        // rows give 7 -> [1] and the parent rows give 7 -> [2, 3], the result holds 7 -> [2, 3]. A
        // number with no rows in either lookup gets no entry at all.
        knowledgeMap.putAll(getKnowledgeRelateByParentQuestionNumberList(questionNumberList).stream().collect(codesByNumber));
        return knowledgeMap;
    }
}
