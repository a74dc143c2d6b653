/*
 * Maintains the child rows of an exam paper structure. Each row links a parent structure id to a
 * question number, a question id, a subject and a question type, and carries creator and modifier
 * audit fields taken from the current user. Every write path opens its own MyBatis session in
 * BATCH mode from the shared SqlSessionTemplate's factory, queues inserts or selective updates
 * through a mapper bound to that session, then commits and closes it. Deletion is soft: rows get
 * delFlag true, and every query keeps only rows with delFlag false, ordered by question_no
 * ascending. The multi-parent read uses the injected mapper instead of a batch session.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureSubBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperStructureSubExample;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teach.service.ExamPaperStructureSubService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;
import com.syrirel.teacher.model.question.vo.SplitQuestionVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExamPaperStructureSubServiceImpl implements ExamPaperStructureSubService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperStructureSubServiceImpl.class);

    /**
     * Used only by examPaperStructureSubMap; the write methods use a mapper taken from their own
     * batch session instead.
     */
    @Autowired
    private ExamPaperStructureSubBizMapper examPaperStructureSubBizMapper;

    /**
     * Supplies the current user whose id and name fill the audit fields; each method fetches the
     * user once, before any loop.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Used only for its SqlSessionFactory, to open BATCH sessions that each method commits and
     * closes by hand.
     */
    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    /**
     * Inserts one child row per split question under the given parent, with subject but no
     * question type. On a null or empty list it returns before calling the user service or opening
     * a session.
     */
    @Override
    public void insertExamPaperStructureSubs(Long parentStructureId,
                                             List<SplitQuestionVo> childrenQuestion,
                                             String subjectCode, String subjectName) {
        if (CollectionUtils.isEmpty(childrenQuestion)) {
            return;
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();

        // The BATCH executor queues each insertSelective, and the statements are sent together at
        // the commit after the loop. Closing after the commit releases the connection the session
        // took from the factory.
        SqlSession sqlSession = sqlSessionTemplate
                .getSqlSessionFactory()
                .openSession(ExecutorType.BATCH);

        ExamPaperStructureSubBizMapper structureSubBizMapper = sqlSession.getMapper(ExamPaperStructureSubBizMapper.class);

        for (SplitQuestionVo splitQuestionVo : childrenQuestion) {
            ExamPaperStructureSubBiz examPaperStructureSubBiz = new ExamPaperStructureSubBiz();

            examPaperStructureSubBiz.setParentStructureId(parentStructureId);
            // The VO's number becomes the position questionNo, while its questionNumber becomes
            // questionId, the key that updateStructureSubByParentStructureId later matches rows
            // on.
            examPaperStructureSubBiz.setQuestionNo(splitQuestionVo.getNumber());
            examPaperStructureSubBiz.setSubjectCode(subjectCode);
            examPaperStructureSubBiz.setSubjectName(subjectName);
            examPaperStructureSubBiz.setGmtCreate(new Date());
            examPaperStructureSubBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setCreateName(userInfo.getName());
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubBiz.setDelFlag(false);
            examPaperStructureSubBiz.setQuestionId(splitQuestionVo.getQuestionNumber());

            structureSubBizMapper.insertSelective(examPaperStructureSubBiz);
        }
        sqlSession.commit();
        sqlSession.close();
    }

    /**
     * Sets subject, question type code and name, and an optional score on each live child of the
     * given parent. It pairs a request DTO with a row when the DTO's compositeNo equals the row's
     * questionNo. The type name is read from the response data's "subjects" map, keyed first by
     * the parent's subject code and then by the question type code. Returns the updated entities
     * in question_no order, or an empty list when the request list is null or empty.
     */
    @Override
    public List<ExamPaperStructureSubBiz> updateStructureSubQuestionTypeAndScore(
            List<SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO> examPaperStructureSubs,
            RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse,
            ExamPaperStructureBiz examPaperStructureBiz) {
        if (CollectionUtils.isEmpty(examPaperStructureSubs)) {
            return new ArrayList<>();
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();

        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();

        // Collectors.toMap throws IllegalStateException when two DTOs share a compositeNo, before
        // any session is opened. Example: DTOs with compositeNo 1 and 2 are paired with the rows
        // whose questionNo is 1 and 2.
        Map<Integer, SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO> examPaperStructureSubsDTOMap = examPaperStructureSubs.stream()
                .collect(Collectors.toMap(SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO::getCompositeNo, v -> v));


        Long parentStructureId = examPaperStructureBiz.getStructureId();

        SqlSession sqlSession = sqlSessionTemplate
                .getSqlSessionFactory()
                .openSession(ExecutorType.BATCH);

        ExamPaperStructureSubBizMapper structureSubBizMapper = sqlSession.getMapper(ExamPaperStructureSubBizMapper.class);

        ExamPaperStructureSubExample examPaperStructureSubExample = new ExamPaperStructureSubExample();
        examPaperStructureSubExample.setOrderByClause("question_no asc");
        examPaperStructureSubExample.createCriteria()
                .andParentStructureIdEqualTo(parentStructureId)
                .andDelFlagEqualTo(false);

        // A select on a BATCH session still runs at once and returns rows; only the updates that
        // follow are queued.
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = structureSubBizMapper.selectByExample(examPaperStructureSubExample);

        for (ExamPaperStructureSubBiz examPaperStructureSubBiz : examPaperStructureSubBizs) {

            SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO examPaperStructureSubsDTO = examPaperStructureSubsDTOMap.get(examPaperStructureSubBiz.getQuestionNo());

            examPaperStructureSubBiz.setSubjectCode(examPaperStructureBiz.getSubjectCode());
            examPaperStructureSubBiz.setSubjectName(examPaperStructureBiz.getSubjectName());
            examPaperStructureSubBiz.setQuestionTypeCode(examPaperStructureSubsDTO.getQuestionTypeCode());

            // The cast is unchecked, so a "subjects" value that is a map of some other type only
            // fails later, when an entry is read as SubjectQuestionListVO.
            Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>)xueduanGradeKemuTypesMap.get("subjects");

            SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get(examPaperStructureBiz.getSubjectCode());

            Map<String , SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();

            // If the subject has no type map, the method logs the phase and course names from the
            // data and closes the session without committing. Updates queued for earlier rows are
            // then discarded before the exception is thrown.
            if (questionTypesMap == null) {
                log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空",xueduanGradeKemuTypesMap.get("xueduanName"),xueduanGradeKemuTypesMap.get("kemuName"),subjectQuestionListVO.getSubjectName());
                sqlSession.close();
                throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_QUESTIONS_NULL);
            }

            // Example: a DTO carrying a type code absent from the subject's map stops the whole
            // call the same way, with a different error code, and no row is updated.
            if (questionTypesMap.get(examPaperStructureSubsDTO.getQuestionTypeCode()) == null) {
                log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在",
                        xueduanGradeKemuTypesMap.get("xueduanName"),xueduanGradeKemuTypesMap.get("kemuName"),
                        subjectQuestionListVO.getSubjectName(),examPaperStructureSubsDTO.getQuestionTypeCode());
                sqlSession.close();
                throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
            }

            examPaperStructureSubBiz.setQuestionTypeName(questionTypesMap.get(examPaperStructureSubsDTO.getQuestionTypeCode()).getQuestionTypeName());

            // The score is set only when present. A null score leaves the column unchanged,
            // because the selective update skips null fields. BigDecimal.valueOf goes through
            // Double.toString, so a score of 2.5 is stored as 2.5.
            if (examPaperStructureSubsDTO.getScore()!=null) {
                examPaperStructureSubBiz.setScore(BigDecimal.valueOf(examPaperStructureSubsDTO.getScore().doubleValue()));
            }

            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());

            structureSubBizMapper.updateByPrimaryKeySelective(examPaperStructureSubBiz);
        }
        sqlSession.commit();
        sqlSession.close();

        // The returned entities hold the values loaded by the select, overlaid with the fields set
        // above.
        return examPaperStructureSubBizs;
    }

    /**
     * Reconciles the parent's live children with a list of child question ids. Matched rows take a
     * new compositeNo and the parent's subject and type, unmatched existing rows are soft-deleted,
     * and ids left over are inserted. An empty list returns success at once and leaves existing
     * children untouched.
     */
    @Override
    public RestResponse updateStructureSubByParentStructureId(
            ExamPaperStructureBiz parentExamPaperStructureBiz,
            List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumberList) {

        if (CollectionUtils.isEmpty(childrenQuestionNumberList)) {
            return RestResponse.RES_SUCCESS;
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();

        // The map is keyed by child question id, and duplicate ids throw IllegalStateException.
        // Entries are removed as they are matched, so only ids with no existing row are left for
        // the insert step.
        Map<Long, QuestionUpdateVo.ChildrenQuestionNumber> questionNumberMap = childrenQuestionNumberList.stream()
                .collect(Collectors.toMap(QuestionUpdateVo.ChildrenQuestionNumber::getChildrenQuestionNumber, v -> v));

        SqlSession sqlSession = sqlSessionTemplate
                .getSqlSessionFactory()
                .openSession(ExecutorType.BATCH);

        ExamPaperStructureSubBizMapper structureSubBizMapper = sqlSession.getMapper(ExamPaperStructureSubBizMapper.class);

        ExamPaperStructureSubExample examPaperStructureSubExample = new ExamPaperStructureSubExample();
        examPaperStructureSubExample.setOrderByClause("question_no asc");
        examPaperStructureSubExample.createCriteria()
                .andParentStructureIdEqualTo(parentExamPaperStructureBiz.getStructureId())
                .andDelFlagEqualTo(false);

        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = structureSubBizMapper.selectByExample(examPaperStructureSubExample);

        // Existing subs matching a given question id are updated; leftovers are soft-deleted, unmatched ids are inserted
        for (Iterator<ExamPaperStructureSubBiz> iterator = examPaperStructureSubBizs.iterator(); iterator.hasNext(); ) {

            ExamPaperStructureSubBiz examPaperStructureSubBiz = iterator.next();

            // Example: existing rows with questionId 11 and 12 and requested ids 12 and 13. Row 12
            // is updated and dropped from both collections, row 11 is soft-deleted, and id 13 is
            // inserted.
            if (questionNumberMap.get(examPaperStructureSubBiz.getQuestionId()) != null) {

                examPaperStructureSubBiz.setQuestionNo(questionNumberMap.get(examPaperStructureSubBiz.getQuestionId()).getCompositeNo());
                examPaperStructureSubBiz.setSubjectCode(parentExamPaperStructureBiz.getSubjectCode());
                examPaperStructureSubBiz.setSubjectName(parentExamPaperStructureBiz.getSubjectName());
                examPaperStructureSubBiz.setQuestionTypeCode(parentExamPaperStructureBiz.getQuestionTypeCode());
                examPaperStructureSubBiz.setQuestionTypeName(parentExamPaperStructureBiz.getQuestionTypeName());
                examPaperStructureSubBiz.setGmtModified(new Date());
                examPaperStructureSubBiz.setUpdateName(userInfo.getName());
                examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
                structureSubBizMapper.updateByPrimaryKeySelective(examPaperStructureSubBiz);

                // Removing through the iterator lets the loop shrink the list it is walking.
                // Calling list.remove inside a for-each would throw
                // ConcurrentModificationException.
                iterator.remove();
                questionNumberMap.remove(examPaperStructureSubBiz.getQuestionId());
            }
        }

        // Only rows whose questionId was absent from the request remain in the list at this point.
        examPaperStructureSubBizs.forEach(examPaperStructureSubBiz -> {
            examPaperStructureSubBiz.setDelFlag(true);
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            structureSubBizMapper.updateByPrimaryKeySelective(examPaperStructureSubBiz);
        });

        // The insert order follows the iteration order of the HashMap built by toMap, not
        // compositeNo.
        questionNumberMap.forEach((k,v)->{

            ExamPaperStructureSubBiz examPaperStructureSubBiz = new ExamPaperStructureSubBiz();

            examPaperStructureSubBiz.setParentStructureId(parentExamPaperStructureBiz.getStructureId());
            examPaperStructureSubBiz.setQuestionNo(v.getCompositeNo());
            examPaperStructureSubBiz.setSubjectCode(parentExamPaperStructureBiz.getSubjectCode());
            examPaperStructureSubBiz.setSubjectName(parentExamPaperStructureBiz.getSubjectName());
            examPaperStructureSubBiz.setQuestionTypeCode(parentExamPaperStructureBiz.getQuestionTypeCode());
            examPaperStructureSubBiz.setQuestionTypeName(parentExamPaperStructureBiz.getQuestionTypeName());
            examPaperStructureSubBiz.setGmtCreate(new Date());
            examPaperStructureSubBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setCreateName(userInfo.getName());
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubBiz.setDelFlag(false);
            examPaperStructureSubBiz.setQuestionId(v.getChildrenQuestionNumber());

            structureSubBizMapper.insertSelective(examPaperStructureSubBiz);
        });

        // The queued updates, soft deletes and inserts all reach the database here, in the order
        // they were queued.
        sqlSession.commit();
        sqlSession.close();

        return RestResponse.RES_SUCCESS;
    }

    /**
     * Soft-deletes every live child of the parent and returns how many rows were selected for it.
     * When there are no children it returns 0 and commits an empty batch.
     */
    @Override
    public int deleteByParentStructureId(Long parentStructureId) {
        UserInfoVO userInfo = userInfoService.getUserInfo();

        SqlSession sqlSession = sqlSessionTemplate
                .getSqlSessionFactory()
                .openSession(ExecutorType.BATCH);

        ExamPaperStructureSubBizMapper structureSubBizMapper = sqlSession.getMapper(ExamPaperStructureSubBizMapper.class);

        ExamPaperStructureSubExample examPaperStructureSubExample = new ExamPaperStructureSubExample();
        examPaperStructureSubExample.setOrderByClause("question_no asc");
        examPaperStructureSubExample.createCriteria()
                .andParentStructureIdEqualTo(parentStructureId)
                .andDelFlagEqualTo(false);

        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = structureSubBizMapper.selectByExample(examPaperStructureSubExample);

        // Counted in Java, because a batched update call does not report the rows it affected.
        int update = 0;

        for (ExamPaperStructureSubBiz examPaperStructureSubBiz : examPaperStructureSubBizs) {
            examPaperStructureSubBiz.setDelFlag(true);
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            structureSubBizMapper.updateByPrimaryKeySelective(examPaperStructureSubBiz);
            update++;
        }
        sqlSession.commit();
        sqlSession.close();

        return update;
    }

    /**
     * Loads the live children of many parents in one query, selecting only the given columns
     * through the custom mapper method, and groups them by parent id. Parents with no live child
     * get no key, and an empty or null id list returns an empty HashMap.
     */
    @Override
    public Map<Long, List<ExamPaperStructureSubBiz>> examPaperStructureSubMap(List<Long> structureIds ,List<String> columns) {
        if (CollectionUtils.isEmpty(structureIds)) {
            return new HashMap<>();
        }

        ExamPaperStructureSubExample examPaperStructureSubExample = new ExamPaperStructureSubExample();
        examPaperStructureSubExample.setOrderByClause("question_no asc");
        examPaperStructureSubExample.createCriteria()
                .andParentStructureIdIn(structureIds)
                .andDelFlagEqualTo(false);

        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = examPaperStructureSubBizMapper.listExamPaperStructureSubBizWithCustomColume(examPaperStructureSubExample,columns);

        // The LinkedHashMap keeps parents in the order of their first child in the
        // question_no-sorted result. Example: rows (p2, no 1), (p1, no 1), (p2, no 2) give {p2:
        // two rows, p1: one row}. groupingBy throws NullPointerException on a null key, so each
        // row must come back with its parent id filled.
        return examPaperStructureSubBizs.stream()
                .collect(Collectors.groupingBy(ExamPaperStructureSubBiz::getParentStructureId, LinkedHashMap::new, Collectors.toList()));
    }

    /**
     * Stamps the modified time and user onto the caller's own entities, then queues a selective
     * update by primary key for each. Any other non-null field the caller set is written too. An
     * empty list returns before the user service is called or a session is opened.
     */
    @Override
    public void updateExamPaperStructureSubBizs(List<ExamPaperStructureSubBiz> examPaperStructureSubBizs) {
        if (CollectionUtils.isEmpty(examPaperStructureSubBizs)) {
            return;
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();

        SqlSession sqlSession = sqlSessionTemplate
                .getSqlSessionFactory()
                .openSession(ExecutorType.BATCH);

        ExamPaperStructureSubBizMapper structureSubBizMapper = sqlSession.getMapper(ExamPaperStructureSubBizMapper.class);

        for (ExamPaperStructureSubBiz examPaperStructureSubBiz : examPaperStructureSubBizs) {
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            structureSubBizMapper.updateByPrimaryKeySelective(examPaperStructureSubBiz);
        }
        sqlSession.commit();
        sqlSession.close();
    }
}
