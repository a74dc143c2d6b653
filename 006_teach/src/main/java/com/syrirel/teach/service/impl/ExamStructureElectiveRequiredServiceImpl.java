/*
 * Maintains the required-or-elective marker for each question number of a paper. The save method
 * replaces all rows of a paper, numbering questions by their position in the request. The delete
 * method flags one question deleted and shifts every later question number down by one. The list
 * method returns live rows keyed by question number. Both writing methods open their own MyBatis
 * BATCH session from the template's factory, queue their statements, commit once at the end and
 * close the session in finally.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.enums.ElectiveRequired;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.repository.mapper.biz.ExamStructureElectiveRequiredBizMapper;
import com.syrirel.teach.repository.model.auto.ExamStructureElectiveRequiredExample;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;
import com.syrirel.teach.service.ExamStructureElectiveRequiredService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 题号选做
 */
@Service
public class ExamStructureElectiveRequiredServiceImpl implements ExamStructureElectiveRequiredService {

    private static final Logger log = LoggerFactory.getLogger(ExamStructureElectiveRequiredServiceImpl.class);

    @Autowired
    private ExamStructureElectiveRequiredBizMapper examStructureElectiveRequiredBizMapper;

    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    /**
     * 批量保存试卷-选做题
     */
    @Override
    public void saveExamStructureElectiveRequired(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq) {
        //批量操作
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        // If anything throws before the commit, the finally block closes the session uncommitted,
        // so the queued statements do not take effect.
        try {
        ExamStructureElectiveRequiredBizMapper electiveRequiredBizMapper = sqlSession.getMapper(ExamStructureElectiveRequiredBizMapper.class);
        //删除原有的试卷-选做题
        ExamStructureElectiveRequiredExample example = new ExamStructureElectiveRequiredExample();
        // This delete filters on paper id alone, so it physically removes all of the paper's rows,
        // including ones already flagged deleted.
        example.createCriteria().andPaperIdEqualTo(saveOrUpdateExamPaperStructureReq.getPaperId());
        electiveRequiredBizMapper.deleteByExample(example);
        //获取选做值ID
        Map<String, Long> electiveValueMap = saveOrUpdateExamPaperStructureReq.getExamPaperStructures().stream().collect(Collectors.toMap(SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO::getElectiveValue, v -> SnowFlakeIDGenerator.nextNumber(), (v1, v2) -> v1));
        for (int i = 0; i < saveOrUpdateExamPaperStructureReq.getExamPaperStructures().size(); i++) {
            SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO examPaperStructuresDTO = saveOrUpdateExamPaperStructureReq.getExamPaperStructures().get(i);
                //保存题号选做
                ExamStructureElectiveRequiredBiz examStructureElectiveRequiredBiz = new ExamStructureElectiveRequiredBiz();
                examStructureElectiveRequiredBiz.setDelFlag(Boolean.FALSE);
                examStructureElectiveRequiredBiz.setPaperId(saveOrUpdateExamPaperStructureReq.getPaperId());
                // Question numbers are 1-based list positions, so the order of the request list
                // defines the numbering.
                examStructureElectiveRequiredBiz.setQuestionNo(i + 1);
                // Every question starts as REQUIRED and becomes ELECTIVE only when its value is
                // non-blank. The stored value is the generated group id as a string, not the
                // request's own value.
                examStructureElectiveRequiredBiz.setElectiveOrRequired(ElectiveRequired.REQUIRED.getCode());
                if(StringUtils.isNotBlank(examPaperStructuresDTO.getElectiveValue())){
                    examStructureElectiveRequiredBiz.setElectiveOrRequired(ElectiveRequired.ELECTIVE.getCode());
                    examStructureElectiveRequiredBiz.setElectiveValue(electiveValueMap.get(examPaperStructuresDTO.getElectiveValue()) + "");
                }
                electiveRequiredBizMapper.insert(examStructureElectiveRequiredBiz);
        }
        // A single commit flushes the whole batch, so the delete and all inserts are sent
        // together.
        sqlSession.commit();
        } finally {
        sqlSession.close();
        }
    }

    /**
     * 删除题号对应的选做
     */
    @Override
    public void deleteQuestionElectiveRequired(Long paperId, Integer questionNo) {
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        try {
        ExamStructureElectiveRequiredBizMapper electiveRequiredBizMapper = sqlSession.getMapper(ExamStructureElectiveRequiredBizMapper.class);
        ExamStructureElectiveRequiredExample example = new ExamStructureElectiveRequiredExample();
        // Only rows at or after the removed question are loaded, and they come in ascending order.
        // Each row is updated by primary key.
        example.setOrderByClause("question_no asc");
        example.createCriteria().andPaperIdEqualTo(paperId)
                .andQuestionNoGreaterThanOrEqualTo(questionNo).andDelFlagEqualTo(Boolean.FALSE);
        // Only id and question_no are loaded, so the other fields stay null and the selective
        // update writes just the changed number or the delete flag.
        List<ExamStructureElectiveRequiredBiz> examStructureElectiveRequiredBizs = electiveRequiredBizMapper.listExamPaperWithCustomColume(example, Arrays.asList("id", "question_no"));
        for(ExamStructureElectiveRequiredBiz examStructureElectiveRequiredBiz : examStructureElectiveRequiredBizs){
            // Example: removing question 3 of 5 flags row 3 deleted and renumbers 4 to 3 and 5 to
            // 4. If no live row has the given number, the later rows are still shifted down.
            if(examStructureElectiveRequiredBiz.getQuestionNo().equals(questionNo)){
                examStructureElectiveRequiredBiz.setDelFlag(Boolean.TRUE);
            }else{
                examStructureElectiveRequiredBiz.setQuestionNo(examStructureElectiveRequiredBiz.getQuestionNo() - 1);
            }
            electiveRequiredBizMapper.updateByPrimaryKeySelective(examStructureElectiveRequiredBiz);
        }
        sqlSession.commit();
        } finally {
        sqlSession.close();
        }
    }

    /**
     * 根据试卷id获取题号选做
     */
    @Override
    public Map<Integer,ExamStructureElectiveRequiredBiz> listExamStructureElectiveRequired(Long paperId) {
        // Only live rows are read, and just the three columns the caller needs.
        ExamStructureElectiveRequiredExample example = new ExamStructureElectiveRequiredExample();
        example.setOrderByClause("question_no asc");
        example.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(Boolean.FALSE);
        //查询所需字段
        List<ExamStructureElectiveRequiredBiz> examStructureElectiveRequiredBizs = examStructureElectiveRequiredBizMapper.listExamPaperWithCustomColume(example, Arrays.asList("question_no", "elective_or_required", "elective_value"));
        // The result is a plain map keyed by question number, so the SQL ordering is not kept. Two
        // live rows with the same number make toMap throw IllegalStateException.
        return examStructureElectiveRequiredBizs.stream().collect(Collectors.toMap(ExamStructureElectiveRequiredBiz::getQuestionNo, v -> v));
    }
}
