/*
 * Keeps the child-question rows ("sub" structures) under recommended exam-paper structures, with
 * deletes done by setting delFlag rather than removing rows. Reads go through the injected mapper.
 * Most writes open a separate BATCH-executor SqlSession, get a mapper from it, queue statements,
 * commit once, and close the session in finally. Every write first fetches the current user from
 * UserInfoService for the audit columns. The update method reconciles stored children against a
 * requested list, and batchSetUp fills missing subject or question-type codes from each parent and
 * returns add requests for those children.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureSubRecommendBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperStructureSubRecommendExample;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teach.service.ExamPaperStructureSubRecommendService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.model.question.request.QuestionAddRequest;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;
import com.syrirel.teacher.model.question.vo.SplitQuestionVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExamPaperStructureSubRecommendServiceImpl implements ExamPaperStructureSubRecommendService {

    /**
     * Used for the plain reads, and also for the per-row updates in batchSetUp, which therefore do
     * not go through a batch session.
     */
    @Autowired
    private ExamPaperStructureSubRecommendBizMapper examPaperStructureSubRecommendBizMapper;

    /**
     * Only its SqlSessionFactory is used, to open BATCH sessions that this class commits and
     * closes by hand.
     */
    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    /**
     * Supplies the user id and name written into the create and update audit fields.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * 按照父试卷结构分组,获取子试卷结构
     *
     * @param parentRecommendStructureIds 父试卷结构id
     * @return 子试卷结构
     */
    @Override
    public Map<Long, List<ExamPaperStructureSubRecommendBiz>> examPaperStructureRecommendSubMap(List<Long> parentRecommendStructureIds) {
        // A null or empty id list returns an empty map without querying, so no IN clause is ever
        // built with no values.
        if (CollectionUtils.isEmpty(parentRecommendStructureIds)) {
            return new HashMap<>();
        }
        ExamPaperStructureSubRecommendExample examPaperStructureSubExample = new ExamPaperStructureSubRecommendExample();
        // Sorting by question_no, then grouping into a LinkedHashMap with toList, keeps each
        // parent's children in question_no order and parent keys in order of first appearance,
        // e.g. rows (parent 7, no 1), (parent 3, no 2), (parent 7, no 3) give {7:[1,3], 3:[2]};
        // parents with no live children get no key.
        examPaperStructureSubExample.setOrderByClause("question_no asc");
        examPaperStructureSubExample.createCriteria().andParentRecommendStructureIdIn(parentRecommendStructureIds)
                .andDelFlagEqualTo(false);
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs =
                examPaperStructureSubRecommendBizMapper.selectByExample(examPaperStructureSubExample);
        return examPaperStructureSubRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId, LinkedHashMap::new, Collectors.toList()));
    }

    /**
     * 按照父试卷结构id删除子试卷结构
     *
     * @param parentRecommendStructureIds 父试卷结构ids
     */
    @Override
    public void deleteByParentRecommendStructureIds(List<Long> parentRecommendStructureIds) {
        // Nothing to soft-delete for a null or empty list, so no session is opened.
        if (CollectionUtils.isEmpty(parentRecommendStructureIds)) {
            return;
        }
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // With the BATCH executor the updates are queued and sent together at commit; closing in
        // finally releases the session even when an exception skips the commit.
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        try {
        ExamPaperStructureSubRecommendBizMapper structureSubRecommendBizMapper = sqlSession.getMapper(ExamPaperStructureSubRecommendBizMapper.class);
        ExamPaperStructureSubRecommendExample examPaperStructureSubExample = new ExamPaperStructureSubRecommendExample();
        examPaperStructureSubExample.createCriteria().andParentRecommendStructureIdIn(parentRecommendStructureIds)
                .andDelFlagEqualTo(false);
        // The lookup uses the injected mapper, outside the batch session, and matches only rows
        // whose delFlag is still false.
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs =
                examPaperStructureSubRecommendBizMapper.selectByExample(examPaperStructureSubExample);
        // Soft delete: delFlag true plus modification audit fields; updateByPrimaryKeySelective
        // writes only the non-null fields, so the other columns keep their stored values.
        examPaperStructureSubRecommendBizs.forEach(examPaperStructureSubRecommendBiz -> {
            examPaperStructureSubRecommendBiz.setDelFlag(true);
            examPaperStructureSubRecommendBiz.setGmtModified(new Date());
            examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
            structureSubRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureSubRecommendBiz);
        });
        // Commit flushes all queued updates in one go.
        sqlSession.commit();
        } finally {
            sqlSession.close();
        }
    }

    /**
     * 插入试卷结构子试题
     *
     * @param examPaperStructureRecommendBiz 父试卷结构
     * @param childrenQuestion               子试题
     */
    @Override
    public void insertExamPaperStructureSubRecommends(ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz, List<SplitQuestionVo> childrenQuestion) {
        // A null or empty child list inserts nothing and returns before the user lookup.
        if (CollectionUtils.isEmpty(childrenQuestion)) {
            return;
        }
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        try {
        ExamPaperStructureSubRecommendBizMapper structureSubRecommendBizMapper = sqlSession.getMapper(ExamPaperStructureSubRecommendBizMapper.class);
        // One new row per child, linked to the parent by its recommendStructureId, with subject
        // and question type copied from the parent.
        for (SplitQuestionVo splitQuestionVo : childrenQuestion) {
            ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz = new ExamPaperStructureSubRecommendBiz();
            examPaperStructureSubRecommendBiz.setParentRecommendStructureId(examPaperStructureRecommendBiz.getRecommendStructureId());
            // The child's number becomes question_no, while its questionNumber is stored as
            // questionId.
            examPaperStructureSubRecommendBiz.setQuestionNo(splitQuestionVo.getNumber());
            examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
            examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
            examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
            examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
            // Create and modified times come from separate new Date() calls, so they can differ by
            // a few milliseconds.
            examPaperStructureSubRecommendBiz.setGmtCreate(new Date());
            examPaperStructureSubRecommendBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBiz.setCreateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setGmtModified(new Date());
            examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setDelFlag(false);
            examPaperStructureSubRecommendBiz.setQuestionId(splitQuestionVo.getQuestionNumber());
            // Inserts are queued in the batch and only reach the database at the commit below.
            structureSubRecommendBizMapper.insertSelective(examPaperStructureSubRecommendBiz);
        }
        sqlSession.commit();
        } finally {
            sqlSession.close();
        }
    }

    /**
     * 更新根据左表试卷结构id更新子试卷结构
     *
     * @param examPaperStructureRecommendBiz 左表题型
     * @param childrenQuestionNumberList     子试题题号集合
     */
    @Override
    public RestResponse updateRecommendStructureSubByParentStructureId(ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz, List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumberList) {
        // An empty request returns success without touching stored rows, so it does not
        // soft-delete existing children.
        if (CollectionUtils.isEmpty(childrenQuestionNumberList)) {
            return RestResponse.RES_SUCCESS;
        }
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // 子试题id和题号关联map
        Map<Long, QuestionUpdateVo.ChildrenQuestionNumber> questionNumberMap =
                childrenQuestionNumberList.stream().collect(Collectors
                        .toMap(QuestionUpdateVo.ChildrenQuestionNumber::getChildrenQuestionNumber, v -> v));

        // questionNumberMap is keyed by childrenQuestionNumber, which is later compared with
        // stored questionId; Collectors.toMap throws IllegalStateException on a duplicate key,
        // before this session is opened.
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        try {
        ExamPaperStructureSubRecommendBizMapper examPaperStructureSubRecommendBizMapper =
                sqlSession.getMapper(ExamPaperStructureSubRecommendBizMapper.class);
        ExamPaperStructureSubRecommendExample examPaperStructureSubRecommendExample =
                new ExamPaperStructureSubRecommendExample();
        examPaperStructureSubRecommendExample.setOrderByClause("question_no asc");
        // Only live children of this one parent take part in the reconciliation.
        examPaperStructureSubRecommendExample.createCriteria()
                .andParentRecommendStructureIdEqualTo(examPaperStructureRecommendBiz.getRecommendStructureId())
                .andDelFlagEqualTo(false);
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs =
                examPaperStructureSubRecommendBizMapper.selectByExample(examPaperStructureSubRecommendExample);

        // The three phases depend on order: each matched row is removed from both the list and the
        // map, so afterwards the list holds only stale rows and the map only new ones. Example:
        // stored questionIds {10, 11}, requested {11, 12}: 11 is updated, 10 soft-deleted, 12
        // inserted.
        Iterator<ExamPaperStructureSubRecommendBiz> iterator = examPaperStructureSubRecommendBizs.iterator();
        // 找出已经存在的,并更新
        while (iterator.hasNext()) {
            ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz = iterator.next();
            // A match takes the requested compositeNo as question_no and re-copies subject and
            // type from the parent, so a parent change reaches existing children.
            if (questionNumberMap.get(examPaperStructureSubRecommendBiz.getQuestionId()) != null) {
                examPaperStructureSubRecommendBiz.setQuestionNo(questionNumberMap.get(examPaperStructureSubRecommendBiz.getQuestionId()).getCompositeNo());
                examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
                examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
                examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
                examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
                examPaperStructureSubRecommendBiz.setGmtModified(new Date());
                examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
                examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
                examPaperStructureSubRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureSubRecommendBiz);
                // Iterator.remove is used so the list can shrink during iteration without a
                // ConcurrentModificationException.
                iterator.remove();
                // Removing the entry keeps the insert phase from creating a duplicate row for this
                // questionId.
                questionNumberMap.remove(examPaperStructureSubRecommendBiz.getQuestionId());
            }
        }
        // 找出不存在的,并删除
        examPaperStructureSubRecommendBizs.stream().forEach(examPaperStructureSubRecommendBiz -> {
            // Every row left in the list had no requested counterpart and is soft-deleted.
            examPaperStructureSubRecommendBiz.setDelFlag(true);
            examPaperStructureSubRecommendBiz.setGmtModified(new Date());
            examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureSubRecommendBiz);
        });
        // 剩下不存在的,需要插入
        questionNumberMap.forEach((k, v) -> {
            // Each remaining request entry becomes a new live row: questionId from
            // childrenQuestionNumber, question_no from compositeNo, subject and type from the
            // parent.
            ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz = new ExamPaperStructureSubRecommendBiz();
            examPaperStructureSubRecommendBiz.setParentRecommendStructureId(examPaperStructureRecommendBiz.getRecommendStructureId());
            examPaperStructureSubRecommendBiz.setQuestionNo(v.getCompositeNo());
            examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
            examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
            examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
            examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
            examPaperStructureSubRecommendBiz.setGmtCreate(new Date());
            examPaperStructureSubRecommendBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBiz.setCreateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setGmtModified(new Date());
            examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setDelFlag(false);
            examPaperStructureSubRecommendBiz.setQuestionId(v.getChildrenQuestionNumber());
            examPaperStructureSubRecommendBizMapper.insertSelective(examPaperStructureSubRecommendBiz);
        });
        // Updates, soft deletes and inserts are flushed together at this single commit; an earlier
        // exception reaches finally without committing.
        sqlSession.commit();
        } finally {
            sqlSession.close();
        }
        // Success is returned whenever the method completes, whatever mix of updates, deletes and
        // inserts took place.
        return RestResponse.RES_SUCCESS;
    }

    /**
     * 更新子试题科目和题型
     *
     * @param examPaperStructureRecommendBizs 题型
     * @param examPaperBiz                    试卷信息
     * @return 需要补全科目或题型的子试题请求
     */
    @Override
    public List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs,
                                               ExamPaperBiz examPaperBiz) {
        // A null or empty structure list returns an empty list without querying.
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return new ArrayList<>();
        }
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // Indexes parents by recommendStructureId for the per-child lookup; duplicate ids in the
        // input make toMap throw IllegalStateException.
        Map<Long, ExamPaperStructureRecommendBiz> structureRecommendBizMap = examPaperStructureRecommendBizs.stream().collect(Collectors.toMap(ExamPaperStructureRecommendBiz::getRecommendStructureId, v -> v));
        ExamPaperStructureSubRecommendExample examPaperStructureSubRecommendExample = new ExamPaperStructureSubRecommendExample();
        examPaperStructureSubRecommendExample.setOrderByClause("question_no asc");
        examPaperStructureSubRecommendExample.createCriteria()
                .andParentRecommendStructureIdIn(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()))
                .andDelFlagEqualTo(false);
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs =
                examPaperStructureSubRecommendBizMapper.selectByExample(examPaperStructureSubRecommendExample);
        List<QuestionAddRequest> questionAddRequests = examPaperStructureSubRecommendBizs.stream().map(examPaperStructureSubRecommendBiz -> {
            // Children that already have both a subject and a question-type code map to null and
            // are filtered out, so the result holds only children missing at least one code.
            if (StringUtils.isNotBlank(examPaperStructureSubRecommendBiz.getSubjectCode()) && StringUtils.isNotBlank(examPaperStructureSubRecommendBiz.getQuestionTypeCode())) {
                return null;
            }
            QuestionAddRequest questionAddRequest = new QuestionAddRequest();
            // The term code comes from the exam paper's xueduanCode and is the same for every
            // request.
            questionAddRequest.setTermCode(Long.valueOf(examPaperBiz.getXueduanCode()));
            questionAddRequest.setQuestionNumber(examPaperStructureSubRecommendBiz.getQuestionId());
            // A child whose parent id is not in the map becomes null and is dropped without being
            // updated.
            return Optional.ofNullable(structureRecommendBizMap.get(examPaperStructureSubRecommendBiz.getParentRecommendStructureId())).map(examPaperStructureRecommendBiz -> {
                if (StringUtils.isBlank(examPaperStructureSubRecommendBiz.getSubjectCode())) {
                    // 设置科目
                    examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
                    examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
                }
                // The request always takes the parent's subject and type codes, parsed with
                // Long.valueOf, even where the child keeps its own. Example: child subject blank
                // and type "5", parent subject "2" and type "7": the child stores subject "2" and
                // keeps type "5", while the request carries 2 and 7.
                questionAddRequest.setSubjectCode(Long.valueOf(examPaperStructureRecommendBiz.getSubjectCode()));
                if (StringUtils.isBlank(examPaperStructureSubRecommendBiz.getQuestionTypeCode())) {
                    // 设置题型
                    examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
                    examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
                }
                questionAddRequest.setQuestionTypeCode(Long.valueOf(examPaperStructureRecommendBiz.getQuestionTypeCode()));
                // Each update runs through the injected mapper while collect consumes the stream,
                // one statement per child that needed filling.
                examPaperStructureSubRecommendBiz.setGmtModified(new Date());
                examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
                examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
                examPaperStructureSubRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureSubRecommendBiz);
                return questionAddRequest;
            }).orElse(null);
        }).filter(Objects::nonNull).collect(Collectors.toList());
        // One request per child whose subject or type was filled from its parent, in question_no
        // order.
        return questionAddRequests;
    }
}
