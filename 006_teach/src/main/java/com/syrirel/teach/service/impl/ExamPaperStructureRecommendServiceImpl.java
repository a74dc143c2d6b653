/*
 * Manages recommended questions attached to the structures (question slots) of a sample exam
 * paper, stored as soft-deletable rows keyed by original structure id, recommend structure id and
 * question id. Read methods load these rows through the mapper and merge them with question
 * details fetched in one batch from the question service, keyed by question number. Write methods
 * open their own MyBatis BATCH session, queue inserts or selective updates, and commit at the end.
 * Sub-recommendation rows for composite questions are created, read, updated and deleted by a
 * companion service keyed by the recommend structure id. Changes are stamped with the current user
 * from the user info service.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.model.request.ExamPaperStructureRecommendsReq;
import com.syrirel.teach.model.request.QuestionSplitV2Req;
import com.syrirel.teach.model.vo.ExamPaperStructureRecommendsVO;
import com.syrirel.teach.model.vo.OriginalRecommendsVO;
import com.syrirel.teach.model.vo.QuestionDetailResponseV2VO;
import com.syrirel.teach.model.vo.QuestionDetailVO;
import com.syrirel.teach.model.vo.SplitQuestionV2VO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureRecommendBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperStructureRecommendExample;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperStructureSubRecommendService;
import com.syrirel.teach.service.ExamPaperStructureSubService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.QuestionFeignApi;
import com.syrirel.teacher.model.question.request.QuestionAddRequest;
import com.syrirel.teacher.model.question.request.QuestionListAddRequest;
import com.syrirel.teacher.model.question.request.QuestionSplitDto;
import com.syrirel.teacher.model.question.vo.QuestionDetailResponseVO;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Desc 试卷 题目结构定义表:推荐试题 service impl
 **/
@Service
public class ExamPaperStructureRecommendServiceImpl implements ExamPaperStructureRecommendService {


    private static final Logger log = LoggerFactory.getLogger(ExamPaperStructureRecommendServiceImpl.class);

    @Autowired
    private ExamPaperStructureService examPaperStructureService;

    @Autowired
    private ExamPaperStructureRecommendBizMapper examPaperStructureRecommendBizMapper;

    @Autowired
    private QuestionFeignApi questionFeignApi;
    @Autowired
    private ExamPaperStructureSubService examPaperStructureSubService;

    /**
     * Used only for its session factory, so that write methods can open separate BATCH sessions
     * they commit and close themselves, apart from the injected mapper used for reads.
     */
    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;
    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private ExamPaperStructureSubRecommendService examPaperStructureSubRecommendService;
    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;
    @Autowired
    private ExamPaperService examPaperService;


    @Override
    public RestResponse examPaperStructureRecommends(Long paperId, ExamPaperStructureRecommendsReq examPaperStructureRecommendsReq) {
        // Start time for the elapsed-seconds figure in the info log at the end.
        long startTime = System.currentTimeMillis();
        // 1、获取样卷题目基本信息
        RestResponse<List<ExamPaperStructureBiz>> restResponse = examPaperStructureService.pageExamPaperStructures(paperId, examPaperStructureRecommendsReq.getDrawId(), examPaperStructureRecommendsReq.getPager());
        // A non-zero code from the paging call is passed back unchanged, so the caller sees the
        // structure service's own error.
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        // An empty page still answers with success: an empty list plus a pager that echoes the
        // requested current page and page size with total 0, so the client gets a well-formed
        // page.
        if (CollectionUtils.isEmpty(restResponse.getData())) {
            Pager pagerResult = new Pager();
            pagerResult.setCurrent(examPaperStructureRecommendsReq.getPager().getCurrent());
            pagerResult.setPageSize(examPaperStructureRecommendsReq.getPager().getPageSize());
            pagerResult.setTotal(0);
            return RestResponse.success(new ArrayList(), pagerResult);
        }

        List<ExamPaperStructureBiz> examPaperStructureBizs = restResponse.getData();

        //2、获取推荐试题的基本信息
        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        // Sorting by question_no before grouping means each structure's list in the map below is
        // in question_no order, because the grouping keeps encounter order.
        example.setOrderByClause("question_no asc");
        // Only live rows whose original structure is on the current page are read, so
        // recommendations are paged along with their originals.
        example.createCriteria().andOriginalStructureIdIn(examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()))
        .andDelFlagEqualTo(false);
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example,
                Arrays.asList("original_structure_id", "recommend_structure_id", "question_no", "subject_code", "subject_name", "question_type_code", "question_type_name", "question_id", "tagging_state", "question_is_edit", "composite_flag"));
        // A LinkedHashMap keeps the original structure ids in the order their first row arrived;
        // lookups below go by structure id, so output order follows the page, not this map.
        Map<Long, List<ExamPaperStructureRecommendBiz>> originalStructureRecommendsMap = examPaperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId,LinkedHashMap::new,Collectors.toList()));

        //3、获取试题信息
        RestResponse questionDetailListRestResponse = getQuestionDetailList(examPaperStructureBizs, examPaperStructureRecommendBizs);
        if (questionDetailListRestResponse.getCode() != 0) {
            return questionDetailListRestResponse;
        }
        // The unchecked cast depends on getQuestionDetailList putting a Map of question number to
        // detail in the success payload.
        Map<Long, QuestionDetailResponseVO> questionDetailVOMap = (Map<Long, QuestionDetailResponseVO>) questionDetailListRestResponse.getData();

        // Sub-recommendation rows are fetched in one call for every recommend structure id, so
        // composite recommended questions can get their children's type codes.
        Map<Long, List<ExamPaperStructureSubRecommendBiz>> recommendStructureSubMap = examPaperStructureSubRecommendService.examPaperStructureRecommendSubMap(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));

        // Only question_no, score and parent_structure_id are read for the originals' sub
        // structures, enough to key child scores by position.
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap(examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()),
                Arrays.asList("question_no", "score", "parent_structure_id"));
        List<ExamPaperStructureRecommendsVO.PaperStructuresVO> paperStructuresVOs = getPaperStructuresVOS(examPaperStructureBizs, originalStructureRecommendsMap, questionDetailVOMap, recommendStructureSubMap, structureSubMap);


        // Only luti_state is read from the paper, and it is returned beside the structures; a
        // missing paper would make the next get fail.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId(paperId, Arrays.asList("luti_state"));
        ExamPaperStructureRecommendsVO examPaperStructureRecommendsVO = new ExamPaperStructureRecommendsVO();
        examPaperStructureRecommendsVO.setPaperStructures(paperStructuresVOs);
        examPaperStructureRecommendsVO.setLutiState(examPaperBiz.getLutiState());
        // The pager comes from the structure page, so totals count original structures, not
        // recommendations.
        RestResponse<ExamPaperStructureRecommendsVO> voRestResponse = RestResponse.success(examPaperStructureRecommendsVO, restResponse.getPager());
        log.debug("推荐试题列表接口，参数：paperId：{}、pager：{}，返回：{}", paperId, JSONObject.toJSONString(examPaperStructureRecommendsReq.getPager()), JSONObject.toJSONString(voRestResponse));
        log.info("推荐试题列表接口，参数：paperId：{}、pager：{}，耗时：{}", paperId, JSONObject.toJSONString(examPaperStructureRecommendsReq.getPager()), (System.currentTimeMillis() - startTime) / 1000.0);
        return voRestResponse;
    }

    /**
     * Builds one view per page structure that has at least one live recommendation: the original
     * question's detail with scores from the paper, plus the list of recommended question details
     * in question_no order. Every map argument is read-only here; a structure or question missing
     * from a map only leaves that part of the view empty.
     */
    private List<ExamPaperStructureRecommendsVO.PaperStructuresVO> getPaperStructuresVOS(List<ExamPaperStructureBiz> examPaperStructureBizs, Map<Long, List<ExamPaperStructureRecommendBiz>> originalStructureRecommendsMap, Map<Long, QuestionDetailResponseVO> questionDetailVOMap, Map<Long, List<ExamPaperStructureSubRecommendBiz>> recommendStructureSubMap, Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap) {

        List<ExamPaperStructureRecommendsVO.PaperStructuresVO> paperStructuresVOs = new ArrayList<>();

        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            List<ExamPaperStructureRecommendBiz> originalExamPaperStructureRecommendBizs = originalStructureRecommendsMap.get(examPaperStructureBiz.getStructureId());
            // Structures with no live recommendations are dropped from the output, so the returned
            // list can be shorter than the page while the pager still counts them.
            if (originalStructureRecommendsMap.get(examPaperStructureBiz.getStructureId()) == null) {
                // 异常数据处理
                continue;
            }
            ExamPaperStructureRecommendsVO.PaperStructuresVO paperStructuresDTO = ExamPaperStructureRecommendsVO.PaperStructuresVO.builder().
                    structureId(examPaperStructureBiz.getStructureId()).
                    questionNo(examPaperStructureBiz.getQuestionNo()).build();

            //设置余卷题目详细信息
            Optional.ofNullable(questionDetailVOMap.get(examPaperStructureBiz.getQuestionId())).ifPresent(questionDetailResponseVO -> {

                QuestionDetailResponseV2VO questionDetailResponseV2VO = new QuestionDetailResponseV2VO();
                BeanUtils.copyProperties(questionDetailResponseVO, questionDetailResponseV2VO);
                // The score shown is the paper's score for this slot, converted to double, not any
                // score from the question service.
                questionDetailResponseV2VO.setScore(examPaperStructureBiz.getScore() != null ? examPaperStructureBiz.getScore().doubleValue() : null);

                Map<Integer, ExamPaperStructureSubBiz> subBizMap = new LinkedHashMap<>();
                Optional.ofNullable(structureSubMap.get(examPaperStructureBiz.getStructureId())).ifPresent(examPaperStructureSubBizs -> {
                    // Child slots are indexed by their question_no; two sub rows with the same
                    // question_no would make toMap throw IllegalStateException.
                    subBizMap.putAll(examPaperStructureSubBizs.stream().collect(Collectors.toMap(ExamPaperStructureSubBiz::getQuestionNo, v -> v)));
                });
                List<QuestionDetailResponseV2VO> childrenList = new ArrayList<>();
                //设置复合题子题目
                Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> {

                    questionDetailResponseVOS.forEach(questionDetailResponseChildVO -> {
                        QuestionDetailResponseV2VO questionDetailResponseV2SubVO = new QuestionDetailResponseV2VO();
                        BeanUtils.copyProperties(questionDetailResponseChildVO, questionDetailResponseV2SubVO);
                        // A child's score is matched through its compositeNo against the sub
                        // structure's question_no, e.g. compositeNo 2 takes the score of sub row
                        // question_no 2; children without a match keep no score.
                        Optional.ofNullable(subBizMap.get(questionDetailResponseChildVO.getCompositeNo())).ifPresent(examPaperStructureSubBiz -> {
                            questionDetailResponseV2SubVO.setScore(examPaperStructureSubBiz.getScore() != null ? examPaperStructureSubBiz.getScore().doubleValue() : null);
                        });
                        childrenList.add(questionDetailResponseV2SubVO);
                    });
                });
                // Set even when the detail has no children, so the client always receives a list,
                // possibly empty.
                questionDetailResponseV2VO.setChildrenList(childrenList);
                paperStructuresDTO.setQuestionDetailResponseV2VO(questionDetailResponseV2VO);
            });

            //设置推荐试题详细信息
            originalExamPaperStructureRecommendBizs.forEach(examPaperStructureRecommendBiz -> {

                // A recommendation whose question detail was not returned is skipped entirely, so
                // the recommended list may be shorter than the stored rows.
                Optional.ofNullable(questionDetailVOMap.get(examPaperStructureRecommendBiz.getQuestionId())).ifPresent(questionDetailResponseVO -> {

                    QuestionDetailResponseV2VO questionDetailResponseV2VO = new QuestionDetailResponseV2VO();
                    BeanUtils.copyProperties(questionDetailResponseVO, questionDetailResponseV2VO);
                    // The list is created lazily, so a structure whose recommended details were
                    // all missing keeps a null list rather than an empty one.
                    if (paperStructuresDTO.getRecommendPaperStructures() == null) {
                        paperStructuresDTO.setRecommendPaperStructures(new ArrayList<>());
                    }
                    // A subject code of 0 from the question service is replaced by the code and
                    // name stored on the recommendation row, when that row has a non-blank code;
                    // the stored string must parse as a long.
                    if (questionDetailResponseV2VO.getSubjectCode() == 0 && StringUtils.isNotBlank(examPaperStructureRecommendBiz.getSubjectCode())) {
                        questionDetailResponseV2VO.setSubjectCode(Long.valueOf(examPaperStructureRecommendBiz.getSubjectCode()));
                        questionDetailResponseV2VO.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
                    }
                    // The same fallback applies to the question type: 0 from the service is
                    // replaced by the stored type code and name.
                    if (questionDetailResponseV2VO.getQuestionTypeCode() == 0 && StringUtils.isNotBlank(examPaperStructureRecommendBiz.getQuestionTypeCode())) {
                        questionDetailResponseV2VO.setQuestionTypeCode(Long.valueOf(examPaperStructureRecommendBiz.getQuestionTypeCode()));
                        questionDetailResponseV2VO.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
                    }
                    // The view is added before its children are filled; it is the same object, so
                    // the children set afterwards still appear in the list.
                    paperStructuresDTO.getRecommendPaperStructures().add(questionDetailResponseV2VO);

                    List<QuestionDetailResponseV2VO> childrenList = new ArrayList<>();

                    Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> {

                        // Sub-recommendation rows for this recommendation are indexed by question
                        // id; duplicates of one question id would make toMap throw.
                        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs = recommendStructureSubMap.get(examPaperStructureRecommendBiz.getRecommendStructureId());
                        Map<Long, ExamPaperStructureSubRecommendBiz> structureSubRecommendBizMap = new HashMap<>();
                        Optional.ofNullable(examPaperStructureSubRecommendBizs).ifPresent(examPaperStructureSubRecommendBizs1 -> {
                            structureSubRecommendBizMap.putAll(examPaperStructureSubRecommendBizs1.stream().collect(Collectors.toMap(ExamPaperStructureSubRecommendBiz::getQuestionId, v -> v)));
                        });

                        questionDetailResponseVOS.forEach(questionDetailResponseChildVO -> {
                            QuestionDetailResponseV2VO questionDetailResponseV2SubVO = new QuestionDetailResponseV2VO();
                            BeanUtils.copyProperties(questionDetailResponseChildVO, questionDetailResponseV2SubVO);
                            // Children with no subject code take the recommendation row's subject
                            // code and name.
                            if (questionDetailResponseV2SubVO.getSubjectCode() == null && StringUtils.isNotBlank(examPaperStructureRecommendBiz.getSubjectCode())) {
                                questionDetailResponseV2SubVO.setSubjectCode(Long.valueOf(examPaperStructureRecommendBiz.getSubjectCode()));
                                questionDetailResponseV2SubVO.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
                            }
                            // While the parent view still has no question type code, it takes the
                            // type code and name of the sub row whose question id equals this
                            // child's questionNum; the first child with a matching row wins
                            // because later children see a non-null code.
                            if (questionDetailResponseV2VO.getQuestionTypeCode() == null && structureSubRecommendBizMap.get(questionDetailResponseV2SubVO.getQuestionNum()) != null) {

                                questionDetailResponseV2VO.setQuestionTypeCode(Long.valueOf(structureSubRecommendBizMap.get(questionDetailResponseV2SubVO.getQuestionNum()).getQuestionTypeCode()));
                                questionDetailResponseV2VO.setQuestionTypeName(structureSubRecommendBizMap.get(questionDetailResponseV2SubVO.getQuestionNum()).getQuestionTypeName());

                            }
                            childrenList.add(questionDetailResponseV2SubVO);
                        });
                    });
                    questionDetailResponseV2VO.setChildrenList(childrenList);

                });
            });
            paperStructuresVOs.add(paperStructuresDTO);
        }
        return paperStructuresVOs;
    }


    /**
     * Collects the question ids of the page's own questions (nulls dropped) and of every
     * recommendation, asks the question service for their details in one call, and returns a
     * success response whose data is a Map from question number to detail. A failed remote call
     * becomes a failure response carrying the service's message; with no ids, the remote call is
     * skipped and the map is empty.
     */
    private RestResponse getQuestionDetailList(List<ExamPaperStructureBiz> examPaperStructureBizs, List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs) {
        //试题id集合
        List<Long> questionIds = examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getQuestionId).filter(Objects::nonNull).collect(Collectors.toList());
        questionIds.addAll(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getQuestionId).collect(Collectors.toList()));

        List<QuestionDetailResponseVO> questionDetailResponseVos = new ArrayList<>();
        // Skips the remote call when there is nothing to ask for, e.g. an empty page.
        if (CollectionUtils.isNotEmpty(questionIds)) {
            long startTime2 = System.currentTimeMillis();
            com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = questionFeignApi.questionDetailList(questionIds);
            log.debug("调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(listRestResponse));
            log.info("调用题库获取试题id集合获取试题列表，地址:{}，参数：{}，耗时：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), (System.currentTimeMillis() - startTime2) / 1000.0);
            // Only the message of a failed remote response is kept; its code is replaced by the
            // generic failure code of RestResponse.fail.
            if (listRestResponse.getCode() != 0) {
                return RestResponse.fail(listRestResponse.getMsg());
            }
            if (CollectionUtils.isNotEmpty(listRestResponse.getData())) {
                questionDetailResponseVos.addAll(listRestResponse.getData());
            }
        }
        // When two details share a question number, the merge function keeps the first, so a
        // question asked for twice, e.g. as original and as recommendation, maps to a single
        // detail without toMap throwing.
        return RestResponse.success(questionDetailResponseVos.stream().collect(Collectors.toMap(QuestionDetailResponseVO::getQuestionNum, v -> v, (v1, v2) -> v1)));
    }


    /**
     * @Desc  根据样卷id删除推荐表数据
     * @param paperId
     */
    @Override
    public List<Long> deleteByPaperId(Long paperId) {
        // Fetched before the session opens; the user id and name stamp every soft-deleted row.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // A BATCH session queues the updates below and sends them at commit; nothing in this
        // session reaches the database before commit.
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        ExamPaperStructureRecommendBizMapper structureBizMapper = sqlSession.getMapper(ExamPaperStructureRecommendBizMapper.class);
        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        // The read goes through the injected mapper, not the batch one, so the rows are fetched
        // right away; only id, question_id and recommend_structure_id are loaded, enough for a
        // selective update keyed by id.
        List<ExamPaperStructureRecommendBiz> paperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example, Arrays.asList("question_id", "id", "recommend_structure_id"));
        for (ExamPaperStructureRecommendBiz paperStructureRecommendBiz : paperStructureRecommendBizs) {
            // Soft delete: the row stays with del_flag set, and updateByPrimaryKeySelective writes
            // only the non-null fields set here plus the loaded ones.
            paperStructureRecommendBiz.setDelFlag(true);
            paperStructureRecommendBiz.setGmtModified(new Date());
            paperStructureRecommendBiz.setUpdateUser(userInfo.getUserId());
            paperStructureRecommendBiz.setUpdateName(userInfo.getName());
            structureBizMapper.updateByPrimaryKeySelective(paperStructureRecommendBiz);
        }
        // Sub-recommendation rows are removed through their own service by the parent recommend
        // structure ids; with no rows the list passed is empty.
        examPaperStructureSubRecommendService.deleteByParentRecommendStructureIds(paperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));
        // Commit sends the queued soft deletes; if an earlier step throws, no commit happens in
        // this method.
        sqlSession.commit();
        sqlSession.close();
        // The question ids of the deleted rows are returned so the caller can act on those
        // questions.
        return paperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getQuestionId).collect(Collectors.toList());
    }

    /**
     * Stores a recommendation row for each split question whose request entry is kept, numbering
     * rows per original structure, and records on the given paper object whether the paper has any
     * recommendations. Inserts and sub-row creation are queued in a BATCH session committed at the
     * end; a missing original number stops the work and returns a failure before commit.
     */
    @Override
    public RestResponse saveExamPaperStructureRecommends(List<QuestionSplitV2Req> questionSplitV2Reqs, List<SplitQuestionV2VO> splitQuestionV2VOs, String subjectCode, String subjectName, ExamPaperBiz examPaperBiz) {

        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        ExamPaperStructureRecommendBizMapper examPaperStructureRecommendBizMapper = sqlSession.getMapper(ExamPaperStructureRecommendBizMapper.class);
        UserInfoVO userInfo = userInfoService.getUserInfo();

        //删除 queType 为 1 的拆解题
        questionSplitV2Reqs.removeIf(questionSplitV2Req -> questionSplitV2Req.getQueType().equals("1"));

        // Request entries indexed by their number; two entries with the same number make toMap
        // throw IllegalStateException.
        Map<Integer, QuestionSplitV2Req> numberQuestionVOMap = questionSplitV2Reqs.stream().collect(Collectors.toMap(QuestionSplitDto::getNumber, v -> v));
        // Per original structure id, how many recommendations have been numbered so far in this
        // call.
        Map<Long, Integer> numberCountMap = new HashMap<>();
        // Set to true once any row is inserted in this call; checked after the loop.
        boolean recommendQuestion = false;

        for (SplitQuestionV2VO splitQuestionV2VO : splitQuestionV2VOs) {
            // Split results with no matching request entry, including those removed above, are
            // skipped.
            if (numberQuestionVOMap.get(splitQuestionV2VO.getNumber()) == null) {
                continue;
            }
            QuestionSplitV2Req questionSplitV2Req = numberQuestionVOMap.get(splitQuestionV2VO.getNumber());
            // A queType "2" entry without an original number aborts the whole save; the session is
            // closed without commit, so rows queued earlier in the loop are discarded.
            if (questionSplitV2Req.getQueType().equals("2") && questionSplitV2Req.getOriginalNumber() == null) {
                sqlSession.close();
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_RECOMMEND_ORIGINAL_EMPTY);
            }

            if (!recommendQuestion) {
                recommendQuestion = true;
            }

            ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = new ExamPaperStructureRecommendBiz();
            examPaperStructureRecommendBiz.setPaperId(examPaperBiz.getPaperId());
            examPaperStructureRecommendBiz.setQuestionId(splitQuestionV2VO.getQuestionNumber());
            // The recommend structure id is a new snowflake id, which sub-recommendation rows use
            // as their parent key.
            examPaperStructureRecommendBiz.setRecommendStructureId(SnowFlakeIDGenerator.nextNumber());

            // Numbering restarts at 1 for each original structure within this call, e.g. split
            // results for originals 10, 10, 20 get question_no 1, 2 and 1; rows already stored for
            // those originals are not counted.
            if (numberCountMap.get(splitQuestionV2VO.getOriginalStructureId()) == null) {
                numberCountMap.put(splitQuestionV2VO.getOriginalStructureId(), 1);
            } else {
                int count = numberCountMap.get(splitQuestionV2VO.getOriginalStructureId());
                count++;
                numberCountMap.put(splitQuestionV2VO.getOriginalStructureId(), count);
            }

            examPaperStructureRecommendBiz.setQuestionNo(numberCountMap.get(splitQuestionV2VO.getOriginalStructureId()));
            examPaperStructureRecommendBiz.setOriginalStructureId(splitQuestionV2VO.getOriginalStructureId());

            // Subject code and name come from the method arguments, the same for every row of this
            // call; question type is left unset here.
            examPaperStructureRecommendBiz.setSubjectCode(subjectCode);
            examPaperStructureRecommendBiz.setSubjectName(subjectName);
            examPaperStructureRecommendBiz.setGmtCreate(new Date());
            examPaperStructureRecommendBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureRecommendBiz.setCreateName(userInfo.getName());
            examPaperStructureRecommendBiz.setGmtModified(new Date());
            examPaperStructureRecommendBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureRecommendBiz.setDelFlag(false);
            examPaperStructureRecommendBiz.setQuestionIsEdit(false);
            examPaperStructureRecommendBiz.setTaggingState(false);
            // Composite flag 1 marks a question with no children, 2 one with child questions.
            if (CollectionUtils.isEmpty(splitQuestionV2VO.getChildrenQuestion())) {
                examPaperStructureRecommendBiz.setCompositeFlag(1);
            } else {
                examPaperStructureRecommendBiz.setCompositeFlag(2);
            }

            // Queued in the batch; the sub-recommendation rows for the children are handed to
            // their own service right after, with this row as parent.
            examPaperStructureRecommendBizMapper.insertSelective(examPaperStructureRecommendBiz);
            examPaperStructureSubRecommendService.insertExamPaperStructureSubRecommends(examPaperStructureRecommendBiz, splitQuestionV2VO.getChildrenQuestion());
        }
        // When nothing new was inserted, the flag reflects whether the paper already has live
        // recommendation rows from before.
        if (!recommendQuestion) {
            ExamPaperStructureRecommendExample examPaperStructureRecommendExample = new ExamPaperStructureRecommendExample();
            examPaperStructureRecommendExample.createCriteria().andPaperIdEqualTo(examPaperBiz.getPaperId()).andDelFlagEqualTo(false);
            recommendQuestion = examPaperStructureRecommendBizMapper.countByExample(examPaperStructureRecommendExample) > 0;
        }
        // Only the field on the caller's paper object is set; this method does not persist the
        // paper.
        examPaperBiz.setRecommendQuestion(recommendQuestion);
        sqlSession.commit();
        sqlSession.close();
        return RestResponse.RES_SUCCESS;
    }

    @Override
    public void updateStructureRecommendEditDone(Long paperId) {
        ExamPaperStructureRecommendExample examPaperStructureRecommendExample = new ExamPaperStructureRecommendExample();
        examPaperStructureRecommendExample.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(examPaperStructureRecommendExample,
                Arrays.asList("question_no", "subject_code", "question_type_code", "original_structure_id", "recommend_structure_id"));

        // Sub rows for all of the paper's recommendations are fetched in one call and looked up
        // per recommendation in the loop.
        Map<Long, List<ExamPaperStructureSubRecommendBiz>> recommendStructureSubMap = examPaperStructureSubRecommendService.examPaperStructureRecommendSubMap(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));

        for (ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz : examPaperStructureRecommendBizs) {
            if (StringUtils.isBlank(examPaperStructureRecommendBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureRecommendBiz.getQuestionTypeCode())) {
                //有题目未录入
                ExamPaperStructureBiz paperStructureBiz = examPaperStructureService.findBystructureId(examPaperStructureRecommendBiz.getOriginalStructureId());
                PaperLibraryErrorCode errorCode = PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_RECOMMEND_UN_EDIT;
                // When the original structure is found the message is formatted with its question
                // number and the recommendation's question_no; the throw inside the lambda
                // propagates out, so the plain error below is reached only when the structure is
                // missing.
                Optional.ofNullable(paperStructureBiz).ifPresent(examPaperStructureBiz -> {
                    throw BusinessException.of(String.format(errorCode.getMsg(), paperStructureBiz.getQuestionNo(), examPaperStructureRecommendBiz.getQuestionNo()), errorCode);
                });
                throw BusinessException.of(errorCode);
            }

            // Child questions of a composite recommendation must also be complete; a gap in any
            // sub row reports the parent recommendation's position.
            Optional.ofNullable(recommendStructureSubMap.get(examPaperStructureRecommendBiz.getRecommendStructureId())).ifPresent(examPaperStructureSubRecommendBizs -> {
                for (ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz : examPaperStructureSubRecommendBizs) {
                    if (StringUtils.isBlank(examPaperStructureSubRecommendBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureSubRecommendBiz.getQuestionTypeCode())) {
                        //有题目未录入
                        ExamPaperStructureBiz paperStructureBiz = examPaperStructureService.findBystructureId(examPaperStructureRecommendBiz.getOriginalStructureId());
                        PaperLibraryErrorCode errorCode = PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_RECOMMEND_UN_EDIT;
                        Optional.ofNullable(paperStructureBiz).ifPresent(examPaperStructureBiz -> {
                            throw BusinessException.of(String.format(errorCode.getMsg(), paperStructureBiz.getQuestionNo(), examPaperStructureRecommendBiz.getQuestionNo()), errorCode);
                        });
                        throw BusinessException.of(errorCode);
                    }
                }
            });
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();
        // Reached only when every row passed the checks; the update is keyed by paper id and
        // stamped with the current user.
        examPaperStructureRecommendBizMapper.updateStructureRecommendEditDone(paperId, userInfo.getName(), userInfo.getUserId());

    }

    @Override
    public List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureBiz> examPaperStructureBizs, ExamPaperBiz examPaperBiz) {
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);

        ExamPaperStructureRecommendBizMapper examPaperStructureRecommendBizMapper = sqlSession.getMapper(ExamPaperStructureRecommendBizMapper.class);

        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.createCriteria().andOriginalStructureIdIn(examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()))
        .andDelFlagEqualTo(false);

        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example,
                Arrays.asList("original_structure_id", "id", "subject_code", "subject_name", "question_type_code", "question_type_name", "question_id", "recommend_structure_id"));
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            // Early return closes the session here, since it is opened before the try block.
            sqlSession.close();
            return new ArrayList<>();
        }

        try {
        // Grouped by original structure id so each original supplies defaults only to its own
        // recommendations.
        Map<Long, List<ExamPaperStructureRecommendBiz>> originalRecommendsMap = examPaperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId));
        List<QuestionAddRequest> questionAddRequests = new ArrayList<>();
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {

            Optional.ofNullable(originalRecommendsMap.get(examPaperStructureBiz.getStructureId())).ifPresent(originalExamPaperStructureRecommendBizs -> {
                // Only rows missing a subject code or a type code are touched; complete rows
                // produce neither an update nor an add request.
                originalExamPaperStructureRecommendBizs.stream().filter(examPaperStructureRecommendBiz -> (StringUtils.isBlank(examPaperStructureRecommendBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureRecommendBiz.getQuestionTypeCode()))).forEach(examPaperStructureRecommendBiz -> {
                    // Subject and type are filled independently, e.g. a row with a subject but no
                    // type keeps its subject and takes only the original's type code and name.
                    if (StringUtils.isBlank(examPaperStructureRecommendBiz.getSubjectCode())) {
                        examPaperStructureRecommendBiz.setSubjectCode(examPaperStructureBiz.getSubjectCode());
                        examPaperStructureRecommendBiz.setSubjectName(examPaperStructureBiz.getSubjectName());
                    }
                    if (StringUtils.isBlank(examPaperStructureRecommendBiz.getQuestionTypeCode())) {
                        examPaperStructureRecommendBiz.setQuestionTypeCode(examPaperStructureBiz.getQuestionTypeCode());
                        examPaperStructureRecommendBiz.setQuestionTypeName(examPaperStructureBiz.getQuestionTypeName());
                    }
                    // Queued in the batch session; the in-memory row already holds the filled
                    // values used below.
                    examPaperStructureRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureRecommendBiz);

                    QuestionAddRequest questionAddRequest = new QuestionAddRequest();
                    // The term code comes from the paper's xueduan code, which must parse as a
                    // long, as must the filled subject and type codes.
                    questionAddRequest.setTermCode(Long.valueOf(examPaperBiz.getXueduanCode()));
                    questionAddRequest.setSubjectCode(Long.valueOf(examPaperStructureRecommendBiz.getSubjectCode()));
                    questionAddRequest.setQuestionTypeCode(Long.valueOf(examPaperStructureRecommendBiz.getQuestionTypeCode()));
                    questionAddRequest.setQuestionNumber(examPaperStructureRecommendBiz.getQuestionId());
                    questionAddRequests.add(questionAddRequest);
                });
            });
        }
        // The sub-recommendation service builds add requests for the children of all
        // recommendations read here, not only the incomplete ones.
        List<QuestionAddRequest> questionAddRequestSubList = examPaperStructureSubRecommendService.batchSetUp(examPaperStructureRecommendBizs, examPaperBiz);
        questionAddRequests.addAll(questionAddRequestSubList);

        // Commit sends the queued updates; the finally block closes the session on both success
        // and exception.
        sqlSession.commit();
        return questionAddRequests;
        } finally {
            sqlSession.close();
        }
    }

    @Override
    public RestResponse nextQuestion(QuestionDetailVO questionDetailVO, QuestionDetailResponseVO questionDetailResponseVO, Long questionId) {
        // Child details are copied into the VO's V2 detail, which must already be set when the
        // response has children.
        Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> {
            questionDetailVO.getQuestionDetailResponseV2VO().setChildrenList(questionDetailResponseVOS.stream().map(questionDetailResponseChildVO -> {
                QuestionDetailResponseV2VO questionDetailResponseV2SubVO = new QuestionDetailResponseV2VO();
                BeanUtils.copyProperties(questionDetailResponseChildVO, questionDetailResponseV2SubVO);
                return questionDetailResponseV2SubVO;
            }).collect(Collectors.toList()));

        });

        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.setOrderByClause("question_no asc");
        // Ordered by question_no so the first row is the lowest-numbered one if the question is
        // recommended under several structures.
        example.createCriteria().andQuestionIdEqualTo(questionId).andDelFlagEqualTo(false);
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example,
                Arrays.asList("original_structure_id", "question_no"));
        // A question that is not a live recommendation is reported as not existing.
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = examPaperStructureRecommendBizs.get(0);
        example = new ExamPaperStructureRecommendExample();
        example.setOrderByClause("question_no asc");
        example.createCriteria().andOriginalStructureIdEqualTo(examPaperStructureRecommendBiz.getOriginalStructureId())
        .andDelFlagEqualTo(false);
        examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example,
                Arrays.asList("question_id", "subject_code", "question_type_code", "question_no"));

        // Siblings under the same original structure indexed by question_no; duplicates of one
        // number make toMap throw.
        Map<Integer, ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizMap = examPaperStructureRecommendBizs.stream().collect(Collectors.toMap(ExamPaperStructureRecommendBiz::getQuestionNo, v -> v));

        // The next sibling is the one numbered one higher, e.g. current question_no 2 among 1, 2,
        // 3 gives 3; a gap such as 1, 2, 4 finds nothing and moves on to later originals.
        if (examPaperStructureRecommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() + 1) != null) {
            ExamPaperStructureRecommendBiz paperStructureRecommendBiz = examPaperStructureRecommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() + 1);
            questionDetailVO.setNextQuestionId(paperStructureRecommendBiz.getQuestionId());
            questionDetailVO.setNextSubjectCode(paperStructureRecommendBiz.getSubjectCode());
            questionDetailVO.setNextQuestionTypeCode(paperStructureRecommendBiz.getQuestionTypeCode());
            return RestResponse.success(questionDetailVO);
        }

        // Later original structures are taken from the structure service; an empty result means
        // this was the last question.
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureService.nextQuestionV3(examPaperStructureRecommendBiz.getOriginalStructureId());
        if (CollectionUtils.isEmpty(examPaperStructureBizs)) {
            return RestResponse.success(questionDetailVO);
        }

        example = new ExamPaperStructureRecommendExample();
        example.setOrderByClause("question_no asc");
        example.createCriteria().andOriginalStructureIdIn(examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()))
        .andDelFlagEqualTo(false);
        examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example,
                Arrays.asList("question_id", "subject_code", "question_type_code", "question_no", "original_structure_id"));
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return RestResponse.success(questionDetailVO);
        }
        // Grouped with a LinkedHashMap over rows sorted by question_no, so get(0) below is the
        // lowest-numbered recommendation of each original.
        Map<Long, List<ExamPaperStructureRecommendBiz>> originalRecommendsMap = examPaperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId, LinkedHashMap::new, Collectors.toList()));
        // Originals are scanned in the order the structure service returned them; the first one
        // with recommendations supplies the next question.
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            if (originalRecommendsMap.get(examPaperStructureBiz.getStructureId()) != null) {
                ExamPaperStructureRecommendBiz paperStructureRecommendBiz = originalRecommendsMap.get(examPaperStructureBiz.getStructureId()).get(0);
                questionDetailVO.setNextQuestionId(paperStructureRecommendBiz.getQuestionId());
                questionDetailVO.setNextSubjectCode(paperStructureRecommendBiz.getSubjectCode());
                questionDetailVO.setNextQuestionTypeCode(paperStructureRecommendBiz.getQuestionTypeCode());
                return RestResponse.success(questionDetailVO);
            }
        }
        return RestResponse.success(questionDetailVO);
    }


    @Override
    public RestResponse<List<ExamPaperStructureRecommendBiz>> dynamicColumnsfindByQuestionId(Long questionId, List<String> columns) {
        ExamPaperStructureRecommendExample examPaperStructureRecommendExample = new ExamPaperStructureRecommendExample();
        examPaperStructureRecommendExample.createCriteria().andQuestionIdEqualTo(questionId).andDelFlagEqualTo(false);
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(examPaperStructureRecommendExample, columns);
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        // The paper id is taken from the first row read with the caller's columns.
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = examPaperStructureRecommendBizs.get(0);
        examPaperStructureRecommendExample = new ExamPaperStructureRecommendExample();
        examPaperStructureRecommendExample.setOrderByClause("question_no asc");
        examPaperStructureRecommendExample.createCriteria().andPaperIdEqualTo(examPaperStructureRecommendBiz.getPaperId()).andDelFlagEqualTo(false);
        return RestResponse.success(examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(examPaperStructureRecommendExample, columns));
    }


    @Override
    public ExamPaperStructureRecommendBiz findByQuestionId(Long questionId, List<String> columns) {
        ExamPaperStructureRecommendExample examPaperStructureRecommendExample = new ExamPaperStructureRecommendExample();
        examPaperStructureRecommendExample.createCriteria().andQuestionIdEqualTo(questionId).andDelFlagEqualTo(false);
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(examPaperStructureRecommendExample, columns);
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        return examPaperStructureRecommendBizs.get(0);
    }

    @Override
    public void addMark(ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // The prior state is read before it is overwritten below; it is unboxed in the if, so it
        // must not be null.
        Boolean taggingState = examPaperStructureRecommendBiz.getTaggingState();
        examPaperStructureRecommendBiz.setTaggingState(true);
        examPaperStructureRecommendBiz.setGmtModified(new Date());
        examPaperStructureRecommendBiz.setUpdateName(userInfo.getName());
        examPaperStructureRecommendBiz.setUpdateUser(userInfo.getUserId());

        examPaperStructureRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureRecommendBiz);

        // The user's account must parse as a long for the log entry.
        if(!taggingState){
            //添加op_log
            examPaperOpLogService.savePaperOpLog(examPaperStructureRecommendBiz.getPaperId(), OpType.ADD_TAG.getOpType(), OpType.ADD_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureRecommendBiz.getQuestionId(), "题目ID:" + examPaperStructureRecommendBiz.getQuestionId());
        }else{
            //修改op_log
            examPaperOpLogService.savePaperOpLog(examPaperStructureRecommendBiz.getPaperId(), OpType.EDIT_TAG.getOpType(), OpType.EDIT_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureRecommendBiz.getQuestionId(), "题目ID:" + examPaperStructureRecommendBiz.getQuestionId());
        }
    }


    @Override
    public Integer countDrawNoTaggingQuestions(List<Long> originalStructureIds) {
        // An empty or null id list returns 0 without building a query.
        if(CollectionUtils.isEmpty(originalStructureIds)){
            return 0;
        }
        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.createCriteria().andOriginalStructureIdIn(originalStructureIds).andTaggingStateEqualTo(false)
        .andDelFlagEqualTo(false);
        // The long count is narrowed to int.
        return (int) examPaperStructureRecommendBizMapper.countByExample(example);
    }


    @Override
    public Map<String, Object> deleteByOriginalStructureId(Long structureId,ExamPaperBiz examPaperBiz) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH);
        ExamPaperStructureRecommendBizMapper structureBizMapper = sqlSession.getMapper(ExamPaperStructureRecommendBizMapper.class);
        Map<String, Object> resultMap = new HashMap<>();
        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.createCriteria().andPaperIdEqualTo(examPaperBiz.getPaperId()).andDelFlagEqualTo(false);
        // All live rows of the paper are loaded, not only those of the structure, so the remaining
        // count can be derived without another query.
        List<ExamPaperStructureRecommendBiz> paperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example, Arrays.asList("question_id", "id","recommend_structure_id","original_structure_id"));
        // The update runs inside map as each row passes the filter; collect drives it, so every
        // matching row is queued in the batch before the list is stored.
        resultMap.put("questionIds",paperStructureRecommendBizs.stream().filter(examPaperStructureRecommendBiz -> examPaperStructureRecommendBiz.getOriginalStructureId().equals(structureId)).map(examPaperStructureRecommendBiz -> {
            examPaperStructureRecommendBiz.setDelFlag(true);
            examPaperStructureRecommendBiz.setGmtModified(new Date());
            examPaperStructureRecommendBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureRecommendBiz.setUpdateName(userInfo.getName());
            structureBizMapper.updateByPrimaryKeySelective(examPaperStructureRecommendBiz);
            return examPaperStructureRecommendBiz.getQuestionId();
        }).collect(Collectors.toList()));
        // The same filter is applied again to pass the deleted rows' recommend structure ids to
        // the sub-recommendation service.
        examPaperStructureSubRecommendService.deleteByParentRecommendStructureIds(paperStructureRecommendBizs.stream().filter(examPaperStructureRecommendBiz -> examPaperStructureRecommendBiz.getOriginalStructureId().equals(structureId)).map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));
        // What remains in the list are the paper's other live recommendations, e.g. 5 rows with 2
        // under this structure leave 3.
        paperStructureRecommendBizs.removeIf(examPaperStructureRecommendBiz -> examPaperStructureRecommendBiz.getOriginalStructureId().equals(structureId));
        // With none left, the paper is updated with its recommendation flag false through the
        // paper service.
        if(paperStructureRecommendBizs.size() == 0){
            examPaperBiz.setRecommendQuestion(false);
            examPaperService.updateExamPaper(examPaperBiz);
        }
        //判断是否还有其他数据
        resultMap.put("recommendQuestion",paperStructureRecommendBizs.size() > 0 ? true : false);
        // Commit sends the queued soft deletes of this session.
        sqlSession.commit();
        sqlSession.close();
        return resultMap;
    }
    @Override
    public void updateRecommendStructure(QuestionUpdateVo questionUpdateVo,ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz,ExamPaperStructureBiz paperStructureBiz,ExamPaperBiz examPaperBiz, Long subjectCode, Long questionTypeCode){
        if(examPaperStructureRecommendBiz==null){
            //没有该推荐试题，则新增先推荐
            List<QuestionAddRequest> questionAddRequests = batchSetUp(Collections.singletonList(paperStructureBiz), examPaperBiz);
            QuestionListAddRequest questionListAddRequest = new QuestionListAddRequest();
            questionListAddRequest.setAddRequestList(questionAddRequests);
            long startTime = System.currentTimeMillis();
            com.syrirel.teach.commons.util.RestResponse<Boolean> restResponse = questionFeignApi.questionUpdate(questionListAddRequest);
            log.info("调用题库批量设置推荐试题的学科、题型接口，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/feign/question/update/list", JSONObject.toJSONString(questionListAddRequest), JSONObject.toJSONString(restResponse), (System.currentTimeMillis() - startTime) / 1000.0);
            // A non-zero code from the question service throws, after batchSetUp has already
            // committed its updates.
            if (restResponse.getCode() != 0) {
                throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_PAPER_STRUCTURE_INSERT_FAIL);
            }
            return;
        }
        //有该推荐试题，直接更新内容
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // Looked up by school, xueduan and kemu code of the paper, with the other filters passed
        // as null.
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = examPaperService.getXueduanGradeKemuTypes(examPaperBiz.getSchoolId(), examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(),
                null);
        // A failed dictionary lookup is logged and thrown before anything is updated.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            log.error("获取试卷对应的学段年级科目题型数据失败，参数：xueduanCode：{}，kemuCode:{}，返回：{}",
            examPaperBiz.getXueduanCode(),
            examPaperBiz.getKemuCode(),
            JSONObject.toJSONString(xueduanGradeKemuTypesResponse));
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(xueduanGradeKemuTypesResponse.getCode()));
        }
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();
        // The unchecked cast depends on the "subjects" entry being a map from subject code string
        // to subject data.
        Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get("subjects");
        // The row's subject code is set before validation, so when a later check throws, the
        // caller's object is left partly changed but not saved.
        examPaperStructureRecommendBiz.setSubjectCode(String.valueOf(subjectCode));

        SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get(String.valueOf(subjectCode));
        // A subject code missing from the paper's dictionary throws before the type is checked.
        if (subjectQuestionListVO == null) {
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
        }
        examPaperStructureRecommendBiz.setSubjectName(subjectQuestionListVO.getSubjectName());
        examPaperStructureRecommendBiz.setQuestionTypeCode(String.valueOf(questionTypeCode));
        Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();

        // A subject with no type list and a type code not in that list throw different errors,
        // each logged with the xueduan and kemu names.
        if (questionTypesMap == null) {
            log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"),
            examPaperStructureRecommendBiz.getSubjectName());
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_QUESTIONS_NULL);
        }
        if (questionTypesMap.get(String.valueOf(questionTypeCode)) == null) {
            log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"),
            examPaperStructureRecommendBiz.getSubjectName(), questionTypeCode);
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);

        }
        examPaperStructureRecommendBiz.setQuestionTypeName(questionTypesMap.get(String.valueOf(questionTypeCode)).getQuestionTypeName());
        // Marks that the question has been edited by hand.
        examPaperStructureRecommendBiz.setQuestionIsEdit(true);

        examPaperStructureRecommendBiz.setGmtModified(new Date());
        examPaperStructureRecommendBiz.setUpdateUser(userInfo.getUserId());
        examPaperStructureRecommendBiz.setUpdateName(userInfo.getName());
        // Composite flag 1 when no child question numbers are given, 2 when there are some.
        if (CollectionUtils.isEmpty(questionUpdateVo.getChildrenQuestionNumberList())) {
            examPaperStructureRecommendBiz.setCompositeFlag(1);
        } else {
            examPaperStructureRecommendBiz.setCompositeFlag(2);
        }

        examPaperStructureRecommendBizMapper.updateByPrimaryKeySelective(examPaperStructureRecommendBiz);
        // Child rows are updated through their own service with the given child question numbers.
        examPaperStructureSubRecommendService.updateRecommendStructureSubByParentStructureId(examPaperStructureRecommendBiz, questionUpdateVo.getChildrenQuestionNumberList());

        RestResponse restResponse = examPaperOpLogService.savePaperOpLog(examPaperStructureRecommendBiz.getPaperId(), OpType.EDIT_SHITI.getOpType(), OpType.EDIT_SHITI.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureRecommendBiz.getQuestionId(), "试题ID:" + examPaperStructureRecommendBiz.getQuestionId());
        // A failed log write throws, with the error code mapped from the log service's response
        // code.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }

    }

    @Override
    public Map<Long, List<ExamPaperStructureRecommendBiz>> findByOriginalStructureIds(List<Long> structureIds, List<String> columns) {
        if (CollectionUtils.isEmpty(structureIds)) {
            return new HashMap<>();
        }

        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.createCriteria().andOriginalStructureIdIn(structureIds).andDelFlagEqualTo(false);

        List<ExamPaperStructureRecommendBiz> paperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example, columns);
        return paperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId));
    }

    @Override
    public RestResponse structureRecommendsFindByOriginal(Long originalStructureId) {
        long startTime = System.currentTimeMillis();
        // 1、获取推荐试题的详细信息
        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.setOrderByClause("question_no asc");
        example.createCriteria().andOriginalStructureIdEqualTo(originalStructureId).andDelFlagEqualTo(false);
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example,
                Arrays.asList("original_structure_id", "recommend_structure_id", "question_no", "subject_code", "subject_name", "question_type_code", "question_type_name", "question_id", "tagging_state", "question_is_edit", "composite_flag"));
        // 试题id集合
        List<Long> questionIds = examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getQuestionId).filter(Objects::nonNull).collect(Collectors.toList());
        questionIds.addAll(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getQuestionId).collect(Collectors.toList()));
        List<QuestionDetailResponseVO> questionDetailResponseVos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(questionIds)) {
            long startTime2 = System.currentTimeMillis();
            com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = questionFeignApi.questionDetailList(questionIds);
            log.debug("调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(listRestResponse));
            log.info("调用题库获取试题id集合获取试题列表，地址:{}，参数：{}，耗时：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), (System.currentTimeMillis() - startTime2) / 1000.0);
            if (listRestResponse.getCode() != 0) {
                return RestResponse.fail(listRestResponse.getMsg());
            }
            if (CollectionUtils.isNotEmpty(listRestResponse.getData())) {
                questionDetailResponseVos.addAll(listRestResponse.getData());
            }
        }

        // Keyed by question number; when two details share one, the first is kept so toMap does
        // not throw.
        Map<Long, QuestionDetailResponseVO> questionDetailVOMap = questionDetailResponseVos.stream().collect(Collectors.toMap(QuestionDetailResponseVO::getQuestionNum, v -> v, (v1, v2) -> v1));
        // Sub-recommendation rows for all listed recommendations are fetched in one call.
        Map<Long, List<ExamPaperStructureSubRecommendBiz>> examPaperStructureSubRecommendMap = examPaperStructureSubRecommendService.examPaperStructureRecommendSubMap(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));

        List<OriginalRecommendsVO> originalRecommendsVOS = new ArrayList<>();
        for (ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz : examPaperStructureRecommendBizs) {
            OriginalRecommendsVO originalRecommendsVO = OriginalRecommendsVO.builder().
                    recommendStructureId(examPaperStructureRecommendBiz.getRecommendStructureId()).
                    questionNo(examPaperStructureRecommendBiz.getQuestionNo()).build();

            Optional.ofNullable(questionDetailVOMap.get(examPaperStructureRecommendBiz.getQuestionId())).ifPresent(questionDetailResponseVO -> {

                QuestionDetailResponseV2VO questionDetailResponseV2VO = new QuestionDetailResponseV2VO();
                BeanUtils.copyProperties(questionDetailResponseVO, questionDetailResponseV2VO);

                Map<Integer, ExamPaperStructureSubRecommendBiz> subBizMap = new LinkedHashMap<>();
                Optional.ofNullable(examPaperStructureSubRecommendMap.get(examPaperStructureRecommendBiz.getRecommendStructureId())).ifPresent(examPaperStructureSubBizs -> {
                    // Sub rows indexed by question_no; two with the same number make toMap throw.
                    subBizMap.putAll(examPaperStructureSubBizs.stream().collect(Collectors.toMap(ExamPaperStructureSubRecommendBiz::getQuestionNo, v -> v)));
                });

                List<QuestionDetailResponseV2VO> childrenList = new ArrayList<>();
                //设置复合题子题目
                Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> {

                    questionDetailResponseVOS.forEach(questionDetailResponseChildVO -> {
                        QuestionDetailResponseV2VO questionDetailResponseV2SubVO = new QuestionDetailResponseV2VO();
                        BeanUtils.copyProperties(questionDetailResponseChildVO, questionDetailResponseV2SubVO);

                        childrenList.add(questionDetailResponseV2SubVO);
                    });
                });
                // Set even when there are no children, so the client gets an empty list rather
                // than null.
                questionDetailResponseV2VO.setChildrenList(childrenList);
                originalRecommendsVO.setQuestionDetailResponseV2VO(questionDetailResponseV2VO);
            });

            // Every row gets a view, also when its question detail was missing.
            originalRecommendsVOS.add(originalRecommendsVO);

        }
        log.debug("原卷试题的推荐试题列表接口，参数：originalStructureId：{}，返回：{}，耗时：{}", originalStructureId, JSONObject.toJSONString(originalRecommendsVOS), (System.currentTimeMillis() - startTime) / 1000.0);

        log.info("原卷试题的推荐试题列表接口，参数：originalStructureId：{}，耗时：{}", originalStructureId, (System.currentTimeMillis() - startTime) / 1000.0);

        return RestResponse.success(originalRecommendsVOS);
    }

    @Override
    public List<ExamPaperStructureRecommendBiz> findByPaperId(Long paperId, List<String> columns) {

        ExamPaperStructureRecommendExample example = new ExamPaperStructureRecommendExample();
        example.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);

        return  examPaperStructureRecommendBizMapper.listExamPaperStructureWithCustomColume(example, columns);
    }
}
