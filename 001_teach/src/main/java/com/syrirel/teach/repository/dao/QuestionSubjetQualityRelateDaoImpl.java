/*
 * Reads and rewrites the links between a question number and subject-quality codes in one relation
 * table. The two readers build generated Example criteria that match the question number, or a
 * list of them, together with a deleteFlag of 0, so rows with any other flag are excluded.
 * addQuestionQuality replaces a question's links by calling deleteByQuestionNumber first and then
 * batch-inserting one row per code through the biz mapper.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.repository.mapper.auto.TkQuestionSubjetQualityRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionSubjetQualityRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelateExample;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionSubjetQualityRelateDaoImpl extends BaseDao<TkQuestionSubjetQualityRelate> {

    private static final Logger log = LoggerFactory.getLogger(QuestionSubjetQualityRelateDaoImpl.class);

    @Autowired
    private TkQuestionSubjetQualityRelateMapper qualityRelateMapper;
    @Autowired
    private TkQuestionSubjetQualityRelateBizMapper qualityRelateBizMapper;

    /**
     * Returns only the subjetQualityCode of each matching row, in the order the mapper yields
     * them; a number with no links gives an empty list.
     */
    public List<Long> getKnowledgeCodeListByQuesNumber(Long questionNumber){
        TkQuestionSubjetQualityRelateExample example = new TkQuestionSubjetQualityRelateExample();
        TkQuestionSubjetQualityRelateExample.Criteria c = example.createCriteria();
        c.andQuestionNumberEqualTo(questionNumber);
        c.andDeleteFlagEqualTo(0);

        List<TkQuestionSubjetQualityRelate> list = qualityRelateMapper.selectByExample(example);

        return list.stream().map(TkQuestionSubjetQualityRelate::getSubjetQualityCode).collect(Collectors.toList());
    }

    public List<TkQuestionSubjetQualityRelate> getSujectQualityListByQuesNumberList(List<Long> questionNumberList){
        TkQuestionSubjetQualityRelateExample example = new TkQuestionSubjetQualityRelateExample();
        TkQuestionSubjetQualityRelateExample.Criteria c = example.createCriteria();
        c.andQuestionNumberIn(questionNumberList);
        c.andDeleteFlagEqualTo(0);

        return qualityRelateMapper.selectByExample(example);
    }

    /**
     * Passes BaseDao.delete an entity with only questionNumber set, so every link of that question
     * is the target, whatever its code.
     */
    public int deleteByQuestionNumber(Long questionNumber){
        return delete(TkQuestionSubjetQualityRelate.builder().questionNumber(questionNumber).build());
    }

    /**
     * The delete must run before the insert, otherwise old codes would remain beside the new ones.
     * Example: codes [7, 9] for question 100 yield two rows, (100, 7) and (100, 9). The returned
     * count is the insert's; the delete's count is discarded.
     */
    public int addQuestionQuality(Long questionNumber, List<Long> qualityCodes){
        // 删除现有的关联
        this.deleteByQuestionNumber(questionNumber);

        // 插入新数据
        List<TkQuestionSubjetQualityRelate> insertList = new ArrayList<>(qualityCodes.size());
        insertList = qualityCodes.stream().map(code-> TkQuestionSubjetQualityRelate.builder().questionNumber(questionNumber).subjetQualityCode(code).build()).collect(Collectors.toList());

        return qualityRelateBizMapper.insertQualityRelateList(insertList);
    }
}
