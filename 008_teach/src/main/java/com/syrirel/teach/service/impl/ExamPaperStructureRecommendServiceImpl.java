/*
 * Serves the recommended questions attached to each original exam-paper structure, stored as rows
 * that carry a question number, question id, subject and question-type codes and edit flags. Every
 * read filters out deleted rows. structureRecommendsFindByOriginal joins these rows with
 * question-bank details and label-system tag details. batchSetUp and updateRecommendStructure fill
 * in or validate the subject and question type, while updateStructureRecommendEditDone checks that
 * a whole paper is complete before flagging every row as edited. Parent rows and their
 * sub-recommendation rows are linked by the recommend structure id, and child rows are handled by
 * the sub-recommendation service after the parent rows.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.controller.LabelFeign;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.mapper.ExamPaperStructureRecommendMapper;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.OriginalRecommendsVO;
import com.syrirel.teach.model.vo.QuestionDetailV2VO;
import com.syrirel.teach.model.vo.QuestionTagDetailVO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.TikuQuestionDetailVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperStructureSubRecommendService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.QuestionFeignApi;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionListAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.util.ArrayList;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 试卷结构推荐 服务实现类
 * </p>
 */
@Service
public class ExamPaperStructureRecommendServiceImpl extends MPJBaseServiceImpl<ExamPaperStructureRecommendMapper, ExamPaperStructureRecommendBiz> implements ExamPaperStructureRecommendService {

    /**
     * Timing values in the log lines are elapsed milliseconds divided by 1000.0, so they read as
     * seconds.
     */
    private final static Logger log = LoggerFactory.getLogger(ExamPaperStructureRecommendServiceImpl.class);

    /**
     * Supplies the current user's name, user id and account, which are stamped on edited rows and
     * on the operation log.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Owns the child rows of composite recommended questions, returned as lists keyed by the
     * parent's recommend structure id.
     */
    @Autowired
    private ExamPaperStructureSubRecommendService examPaperStructureSubRecommendService;

    /**
     * Reads original paper structure rows, to put their question number in error messages and to
     * find the structures that follow a given one.
     */
    @Autowired
    private ExamPaperStructureService examPaperStructureService;

    /**
     * Remote question-bank calls: batch detail lookup by question ids and batch update of subject
     * and question type.
     */
    @Autowired
    private QuestionFeignApi questionFeignApi;

    /**
     * Remote label-system call that returns tag details keyed by question id.
     */
    @Autowired
    private LabelFeign labelFeign;

    /**
     * Provides the stage, grade, subject and question-type map used to check and name the codes
     * chosen during an edit.
     */
    @Autowired
    private ExamPaperService examPaperService;

    /**
     * Records an edit entry in the paper's operation log after a recommendation is updated.
     */
    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;

    /**
     * Builds one result per recommendation of the original structure, in question-number order.
     * Rows whose question the question bank does not return keep only recommendStructureId and
     * questionNo. A non-zero code from either remote call ends the method with a fail response
     * that carries the remote message.
     */
    @Override
    public RestResponse structureRecommendsFindByOriginal(Long originalStructureId) {
        // Start of the whole request, used for the elapsed time logged before returning.
        long startTime = System.currentTimeMillis();
        // Only the columns needed to build the response are selected, and ascending questionNo
        // fixes the output order.
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getOriginalStructureId, ExamPaperStructureRecommendBiz::getRecommendStructureId,
                        ExamPaperStructureRecommendBiz::getQuestionNo, ExamPaperStructureRecommendBiz::getQuestionId,
                        ExamPaperStructureRecommendBiz::getSubjectCode,ExamPaperStructureRecommendBiz::getSubjectName,
                        ExamPaperStructureRecommendBiz::getQuestionTypeCode, ExamPaperStructureRecommendBiz::getQuestionTypeName,
                        ExamPaperStructureRecommendBiz::getTaggingState,ExamPaperStructureRecommendBiz::getQuestionIsEdit,
                        ExamPaperStructureRecommendBiz::getCompositeFlag)
                .eq(ExamPaperStructureRecommendBiz::getOriginalStructureId, originalStructureId)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureRecommendBiz::getQuestionNo));
        // Rows without a question id are dropped here. The same list is extended with child
        // question numbers further down, so one tag lookup covers parents and children.
        List<Long> questionIds = examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getQuestionId).filter(Objects::nonNull).collect(Collectors.toList());
        List<QuestionDetailResponseVO> questionDetailResponseVos = new ArrayList<>();
        // With no ids the question bank is not called and the detail list stays empty, so every
        // result carries only its structure id and number.
        if (CollectionUtils.isNotEmpty(questionIds)) {
            long startTime2 = System.currentTimeMillis();
            com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = this.questionFeignApi.questionDetailList(questionIds);
            log.debug("调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(listRestResponse));
            log.info("调用题库获取试题id集合获取试题列表，地址:{}，参数：{}，耗时：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), ((System.currentTimeMillis() - startTime2) / 1000.0));
            // Any code other than 0 is a failure, and the remote message is passed back unchanged.
            if (listRestResponse.getCode() != 0) {
                return RestResponse.fail(listRestResponse.getMsg());
            }
            if (CollectionUtils.isNotEmpty(listRestResponse.getData())) {
                questionDetailResponseVos.addAll(listRestResponse.getData());
            }
        }
        // Keyed by questionNum, which is the value matched against each row's questionId in the
        // loop below. If two details share a number, the first one is kept.
        Map<Long, QuestionDetailResponseVO> questionDetailVOMap = questionDetailResponseVos.stream().collect(Collectors.toMap(QuestionDetailResponseVO::getQuestionNum, v -> v, (v1, v2) -> v1));
        // Child question numbers are appended so that sub-question tags are fetched in the same
        // label-system call as the parents.
        for (QuestionDetailResponseVO questionDetailResponseVO : questionDetailResponseVos) {
            Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(subQuestionDetailVOs -> questionIds.addAll(subQuestionDetailVOs.stream().map(QuestionDetailResponseVO::getQuestionNum).filter(Objects::nonNull).collect(Collectors.toList())));
        }
        // Called even when the id list is empty. Its data map is the one read for every parent and
        // child tag below.
        com.syrirel.teach.commons.util.RestResponse<Map<Long, QuestionTagDetailVO>> tagDetailResponse = labelFeign.questionTagDetails(questionIds);
        log.debug("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，返回：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(tagDetailResponse));
        if (tagDetailResponse.getCode() != 0) {
            log.error("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，错误：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(tagDetailResponse));
            return RestResponse.fail(tagDetailResponse.getMsg());
        }
        // Tag details are keyed by question number. A question with no entry keeps a null
        // questionTagDetailVO.
        Map<Long, QuestionTagDetailVO> tagDetailVOMap = tagDetailResponse.getData();
        // Sub-recommendation rows for every recommendation, fetched in one batch and keyed by
        // recommend structure id.
        Map<Long, List<ExamPaperStructureSubRecommendBiz>> examPaperStructureSubRecommendMap = this.examPaperStructureSubRecommendService.examPaperStructureRecommendSubMap(
                examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));
        // A non-zero code from this label-system call also ends the method with the remote
        // message.
        com.syrirel.teach.commons.util.RestResponse<Map<Long, QuestionTagDetailVO>> response = this.labelFeign.questionTagDetails(questionIds);
        log.debug("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，返回：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(response));
        if (response.getCode() != 0) {
            log.error("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，错误：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(response));
            return RestResponse.fail(response.getMsg());
        }
        List<OriginalRecommendsVO> originalRecommendsVOS = new ArrayList<>();
        // Every row yields a result, even when no question detail matches it.
        for (ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz : examPaperStructureRecommendBizs) {
            OriginalRecommendsVO originalRecommendsVO = OriginalRecommendsVO.builder()
                    .recommendStructureId(examPaperStructureRecommendBiz.getRecommendStructureId()).questionNo(examPaperStructureRecommendBiz.getQuestionNo()).build();
            // The row's questionId is looked up among the question-bank numbers. When nothing
            // matches, tikuQuestionDetail stays unset.
            Optional.ofNullable(questionDetailVOMap.get(examPaperStructureRecommendBiz.getQuestionId())).ifPresent(questionDetailResponseVO -> {
                TikuQuestionDetailVO tikuQuestionDetailVO = new TikuQuestionDetailVO();
                // Spring BeanUtils copies each readable property onto a writable property of the
                // same name and compatible type.
                BeanUtils.copyProperties(questionDetailResponseVO, tikuQuestionDetailVO);
                Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailVO.getQuestionNum())).ifPresent(tikuQuestionDetailVO::setQuestionTagDetailVO);
                Map<Integer, ExamPaperStructureSubRecommendBiz> subBizMap = new LinkedHashMap<>();
                // toMap throws IllegalStateException if two sub rows under one recommendation
                // share a questionNo. The LinkedHashMap keeps them in list order.
                Optional.ofNullable(examPaperStructureSubRecommendMap.get(examPaperStructureRecommendBiz.getRecommendStructureId())).ifPresent(examPaperStructureSubBizs -> subBizMap.putAll(examPaperStructureSubBizs.stream().collect(Collectors.toMap(ExamPaperStructureSubRecommendBiz::getQuestionNo, v -> v))));
                List<TikuQuestionDetailVO> childrenList = new ArrayList<>();
                // Each child detail is copied into its own VO and tagged separately, in the order
                // the question bank returned the children.
                Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> questionDetailResponseVOS.forEach(questionDetailResponseChildVO -> {
                    TikuQuestionDetailVO tikuQuestionDetailSubVO = new TikuQuestionDetailVO();
                    BeanUtils.copyProperties(questionDetailResponseChildVO, tikuQuestionDetailSubVO);
                    Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailSubVO.getQuestionNum())).ifPresent(tikuQuestionDetailSubVO::setQuestionTagDetailVO);
                    childrenList.add(tikuQuestionDetailSubVO);
                }));
                tikuQuestionDetailVO.setChildrenList(childrenList);
                originalRecommendsVO.setTikuQuestionDetail(tikuQuestionDetailVO);
            });
            originalRecommendsVOS.add(originalRecommendsVO);
        }
        // The debug line logs the full response payload, and the info line below logs only the
        // parameter and elapsed seconds.
        log.debug("原卷试题的推荐试题列表接口，参数：originalStructureId：{}，返回：{}，耗时：{}", originalStructureId, JSONObject.toJSONString(originalRecommendsVOS), ((System.currentTimeMillis() - startTime) / 1000.0));
        log.info("原卷试题的推荐试题列表接口，参数：originalStructureId：{}，耗时：{}", originalStructureId, ((System.currentTimeMillis() - startTime) / 1000.0));
        return RestResponse.success(originalRecommendsVOS);
    }

    /**
     * Counts the non-deleted recommendations under the given original structures whose
     * taggingState is false.
     */
    @Override
    public Integer countDrawNoTaggingQuestions(List<Long> originalStructureIds) {
        // A null or empty list returns 0 without querying, which also avoids building an IN clause
        // with no values.
        if (CollectionUtils.isEmpty(originalStructureIds)) {
            return 0;
        }
        return this.count(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .in(ExamPaperStructureRecommendBiz::getOriginalStructureId, originalStructureIds)
                .eq(ExamPaperStructureRecommendBiz::getTaggingState, false).eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
    }

    /**
     * Finds the paper that holds the given recommended question, then returns every non-deleted
     * recommendation of that paper in ascending questionNo order.
     */
    @Override
    public RestResponse<List<ExamPaperStructureRecommendBiz>> listExamPaperStructureRecommend(Long questionId) {
        // MyBatis-Plus getOne throws if more than one row matches. This lookup matches non-deleted
        // rows only, and only the paper id is read from it.
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = this.getOne(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getPaperId)
                .eq(ExamPaperStructureRecommendBiz::getQuestionId, questionId)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
        // No live row for the question means the question is reported as missing, instead of an
        // empty list being returned.
        if (examPaperStructureRecommendBiz == null) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        // Only the paper, original structure, number, question, subject and recommend structure
        // columns are filled in the returned rows.
        return RestResponse.success(this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getPaperId, ExamPaperStructureRecommendBiz::getOriginalStructureId,
                        ExamPaperStructureRecommendBiz::getQuestionNo, ExamPaperStructureRecommendBiz::getQuestionId,
                        ExamPaperStructureRecommendBiz::getSubjectCode, ExamPaperStructureRecommendBiz::getRecommendStructureId)
                .eq(ExamPaperStructureRecommendBiz::getPaperId, examPaperStructureRecommendBiz.getPaperId())
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureRecommendBiz::getQuestionNo)));
    }

    /**
     * Returns the paper's non-deleted recommendations with only id, originalStructureId,
     * questionNo and questionId filled in. No order is requested.
     */
    @Override
    public List<ExamPaperStructureRecommendBiz> findByPaperId(Long paperId) {
        return this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getId, ExamPaperStructureRecommendBiz::getOriginalStructureId,
                        ExamPaperStructureRecommendBiz::getQuestionNo, ExamPaperStructureRecommendBiz::getQuestionId)
                .eq(ExamPaperStructureRecommendBiz::getPaperId, paperId)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
    }

    /**
     * Groups the non-deleted recommendations by original structure id. The rows also carry the
     * recommend structure id, question number and tagging state.
     */
    @Override
    public Map<Long, List<ExamPaperStructureRecommendBiz>> findByStructureIds(List<Long> structureIds) {
        // A null or empty input returns an empty map without running a query.
        if (CollectionUtils.isEmpty(structureIds)) {
            return new HashMap<>();
        }
        List<ExamPaperStructureRecommendBiz> list = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getId, ExamPaperStructureRecommendBiz::getOriginalStructureId, ExamPaperStructureRecommendBiz::getQuestionId,
                        ExamPaperStructureRecommendBiz::getRecommendStructureId, ExamPaperStructureRecommendBiz::getQuestionNo,
                        ExamPaperStructureRecommendBiz::getTaggingState)
                .in(ExamPaperStructureRecommendBiz::getOriginalStructureId, structureIds)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
        // Original structures with no live recommendation have no key in the map, so callers get
        // null from get rather than an empty list.
        return list.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId));
    }

    /**
     * Same grouping as findByStructureIds, but only id and originalStructureId are selected, which
     * is enough to tell which originals have recommendations and how many.
     */
    @Override
    public Map<Long, List<ExamPaperStructureRecommendBiz>> findByOriginalStructureIds(List<Long> structureIds) {
        // A null or empty input returns an empty map without running a query.
        if (CollectionUtils.isEmpty(structureIds)) {
            return new HashMap<>();
        }
        List<ExamPaperStructureRecommendBiz> paperStructureRecommendBizs = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getId, ExamPaperStructureRecommendBiz::getOriginalStructureId)
                .in(ExamPaperStructureRecommendBiz::getOriginalStructureId, structureIds)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
        return paperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId));
    }

    /**
     * Checks that every non-deleted recommendation of the paper, and each of its sub rows, has
     * both a subject code and a question-type code. The first blank one aborts with a
     * BusinessException and nothing is updated. Only when all rows pass is the whole paper flagged
     * as edited, with the current user recorded.
     */
    @Override
    public void updateStructureRecommendEditDone(Long paperId) {
        // 判断是否都修订过
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getQuestionNo, ExamPaperStructureRecommendBiz::getSubjectCode,
                        ExamPaperStructureRecommendBiz::getQuestionTypeCode, ExamPaperStructureRecommendBiz::getOriginalStructureId,
                        ExamPaperStructureRecommendBiz::getRecommendStructureId)
                .eq(ExamPaperStructureRecommendBiz::getPaperId, paperId)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
        // All sub rows are loaded in one call, keyed by the recommend structure id, before the
        // loop starts.
        Map<Long, List<ExamPaperStructureSubRecommendBiz>> recommendStructureSubMap = this.examPaperStructureSubRecommendService.examPaperStructureRecommendSubMap(examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));
        for (ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz : examPaperStructureRecommendBizs) {
            // isBlank treats null, empty and whitespace-only codes alike as not yet edited.
            if (StringUtils.isBlank(examPaperStructureRecommendBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureRecommendBiz.getQuestionTypeCode())) {
                // The original structure is loaded only to supply its question number for the
                // error message.
                ExamPaperStructureBiz paperStructureBiz = this.examPaperStructureService.getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>().eq(ExamPaperStructureBiz::getStructureId, examPaperStructureRecommendBiz.getOriginalStructureId()));
                NewJuankuErrorCode errorCode = NewJuankuErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_RECOMMEND_UN_EDIT;
                // When the original exists, the message template is filled with the original's
                // question number and then the recommendation's. For example, original 5 and
                // recommendation 2 give a message naming 5 and 2. Without the original, the
                // unformatted code is thrown on the next line.
                Optional.ofNullable(paperStructureBiz).ifPresent(examPaperStructureBiz -> {
                    throw BusinessException.of(String.format(errorCode.getMsg(), paperStructureBiz.getQuestionNo(), examPaperStructureRecommendBiz.getQuestionNo()), errorCode);
                });
                throw BusinessException.of(errorCode);
            }
            // Sub rows are checked the same way, and a blank one reports its parent's original and
            // recommendation numbers.
            Optional.ofNullable(recommendStructureSubMap.get(examPaperStructureRecommendBiz.getRecommendStructureId())).ifPresent(examPaperStructureSubRecommendBizs -> {
                for (ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz : examPaperStructureSubRecommendBizs) {
                    if (StringUtils.isBlank(examPaperStructureSubRecommendBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureSubRecommendBiz.getQuestionTypeCode())) {
                        ExamPaperStructureBiz paperStructureBiz1 = this.examPaperStructureService.getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>().eq(ExamPaperStructureBiz::getStructureId, examPaperStructureRecommendBiz.getOriginalStructureId()));
                        NewJuankuErrorCode errorCode1 = NewJuankuErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_RECOMMEND_UN_EDIT;
                        Optional.ofNullable(paperStructureBiz1).ifPresent(examPaperStructureBiz -> {
                            throw BusinessException.of(String.format(errorCode1.getMsg(), paperStructureBiz1.getQuestionNo(), examPaperStructureRecommendBiz.getQuestionNo()), errorCode1);
                        });
                        throw BusinessException.of(errorCode1);
                    }
                }
            });
        }
        // Read only after validation has passed, because it is needed only for the update.
        UserInfoV2VO userInfo = this.userInfoService.getUserInfoV2();
        // The flag and modified time are set in raw SQL, so gmt_modified comes from the database
        // clock. The updater's name and id come from the current user.
        this.update(new LambdaUpdateWrapper<ExamPaperStructureRecommendBiz>().setSql("question_is_edit=true,gmt_modified=CURRENT_TIMESTAMP")
                .set(ExamPaperStructureRecommendBiz::getUpdateName, userInfo.getName())
                .set(ExamPaperStructureRecommendBiz::getUpdateUser, userInfo.getUserId())
                .eq(ExamPaperStructureRecommendBiz::getPaperId, paperId));
    }

    /**
     * For the given original structures, fills a blank subject or question type on each
     * recommendation from its original and builds a question-bank update request for every row
     * that was blank. It then saves all loaded rows and appends the requests produced by the
     * sub-recommendation service for their children.
     */
    @Override
    public List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureBiz> examPaperStructureBizs, ExamPaperBiz examPaperBiz) {
        // Loads every non-deleted recommendation of the given originals in one query, with all
        // columns so that updateBatchById can write the rows back whole.
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .in(ExamPaperStructureRecommendBiz::getOriginalStructureId, examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()))
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));
        // With no recommendations, nothing is saved, the sub service is not called, and an empty
        // request list is returned.
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return new ArrayList<>();
        }
        // Grouped so that each original structure can supply defaults to its own recommendations.
        Map<Long, List<ExamPaperStructureRecommendBiz>> originalRecommendsMap = examPaperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId));
        List<QuestionAddRequest> questionAddRequests = new ArrayList<>();
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            // Only rows missing a subject or question type produce a request here. Rows that are
            // already complete add nothing, though they are still saved below.
            Optional.ofNullable(originalRecommendsMap.get(examPaperStructureBiz.getStructureId())).ifPresent(originalExamPaperStructureRecommendBizs ->
                    originalExamPaperStructureRecommendBizs.stream()
                    .filter(examPaperStructureRecommendBiz -> StringUtils.isBlank(examPaperStructureRecommendBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureRecommendBiz.getQuestionTypeCode()))
                    .forEach(examPaperStructureRecommendBiz -> {
                        // Each code is filled on its own, and its name is copied with it, so a row
                        // that has a subject but no type keeps its own subject.
                        if (StringUtils.isBlank(examPaperStructureRecommendBiz.getSubjectCode())) {
                            examPaperStructureRecommendBiz.setSubjectCode(examPaperStructureBiz.getSubjectCode());
                            examPaperStructureRecommendBiz.setSubjectName(examPaperStructureBiz.getSubjectName());
                        }
                        if (StringUtils.isBlank(examPaperStructureRecommendBiz.getQuestionTypeCode())) {
                            examPaperStructureRecommendBiz.setQuestionTypeCode(examPaperStructureBiz.getQuestionTypeCode());
                            examPaperStructureRecommendBiz.setQuestionTypeName(examPaperStructureBiz.getQuestionTypeName());
                        }
                        QuestionAddRequest questionAddRequest = new QuestionAddRequest();
                        // The stage, subject and type codes must be numeric strings. For example
                        // "103" becomes 103L, while a code still blank after the copy makes
                        // Long.valueOf throw NumberFormatException.
                        questionAddRequest.setTermCode(Long.valueOf(examPaperBiz.getXueduanCode()));
                        questionAddRequest.setSubjectCode(Long.valueOf(examPaperStructureRecommendBiz.getSubjectCode()));
                        questionAddRequest.setQuestionTypeCode(Long.valueOf(examPaperStructureRecommendBiz.getQuestionTypeCode()));
                        // The question bank identifies the question by the recommendation's
                        // question id.
                        questionAddRequest.setQuestionNumber(examPaperStructureRecommendBiz.getQuestionId());
                        questionAddRequests.add(questionAddRequest);
                    }));
        }
        // 批量更新推荐卷结构表的学科和题型
        this.updateBatchById(examPaperStructureRecommendBizs);
        // The filled-in parent rows go to the sub-recommendation service, and its requests follow
        // the parent requests in the returned list.
        List<QuestionAddRequest> questionAddRequestSubList = this.examPaperStructureSubRecommendService.batchSetUp(examPaperStructureRecommendBizs, examPaperBiz);
        questionAddRequests.addAll(questionAddRequestSubList);
        return questionAddRequests;
    }

    /**
     * 更新推荐卷的数据
     *
     * @param questionUpdateVo                   前端入参
     * @param examPaperStructureRecommendBiz     当前试题数据
     * @param paperStructureBiz                  原卷当前试题数据
     * @param examPaperBiz                       试卷数据
     * @param subjectCode                        学科
     * @param questionTypeCode                   题型
     */
    @Override
    public void updateRecommendStructure(QuestionUpdateVo questionUpdateVo, ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz, ExamPaperStructureBiz paperStructureBiz, ExamPaperBiz examPaperBiz, Long subjectCode, Long questionTypeCode) {
        // With no recommendation row, this falls back to batchSetUp for the single original
        // structure and sends its requests to the question bank. The call is made even if the list
        // is empty, and the method returns without touching any other data.
        if (examPaperStructureRecommendBiz == null) {
            List<QuestionAddRequest> questionAddRequests = batchSetUp(Collections.singletonList(paperStructureBiz), examPaperBiz);
            QuestionListAddRequest questionListAddRequest = new QuestionListAddRequest();
            questionListAddRequest.setAddRequestList(questionAddRequests);
            long startTime = System.currentTimeMillis();
            // Sends every subject and question-type change collected above to the question bank in
            // one batch.
            com.syrirel.teach.commons.util.RestResponse<Boolean> restResponse = this.questionFeignApi.questionUpdate(questionListAddRequest);
            log.info("调用题库批量设置推荐试题的学科、题型接口，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/feign/question/update/list",
                    JSONObject.toJSONString(questionListAddRequest), JSONObject.toJSONString(restResponse), (System.currentTimeMillis() - startTime) / 1000.0);
            // A non-zero code becomes an insert-failure BusinessException, so the caller sees the
            // failure as an exception rather than a response.
            if (restResponse.getCode() != 0) {
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_PAPER_STRUCTURE_INSERT_FAIL);
            }
            // Stops here, so no edit flag, user stamp or operation log is written in this branch.
            return;
        }
        // Fetched before validation because the user id, name and account are written to the row
        // and the log below.
        UserInfoV2VO userInfo = this.userInfoService.getUserInfoV2();
        // 题型名称
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = this.examPaperService.getXueduanGradeKemuTypesMap(examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null);
        // If the lookup fails, the method only logs and returns. Nothing is saved and no exception
        // is raised.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            log.error("获取试卷对应的学段年级科目题型数据失败，参数：xueduanCode：{}，kemuCode:{}，返回：{}", examPaperBiz.getXueduanCode(), examPaperBiz.getKemuCode(), JSONObject.toJSONString(xueduanGradeKemuTypesResponse));
            return;
        }
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();
        // 学科列表
        Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get("subjects");
        // Codes are looked up as decimal strings, so subjectCode 12 is looked up under "12". The
        // in-memory row is changed before validation, but it is saved only if every check below
        // passes.
        examPaperStructureRecommendBiz.setSubjectCode(String.valueOf(subjectCode));
        SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get(String.valueOf(subjectCode));
        // An unknown subject for this stage and subject area aborts the edit.
        if (subjectQuestionListVO == null) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
        }
        examPaperStructureRecommendBiz.setSubjectName(subjectQuestionListVO.getSubjectName());
        examPaperStructureRecommendBiz.setQuestionTypeCode(String.valueOf(questionTypeCode));
        // 题型列表
        Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
        // A subject without any question-type map aborts the edit, and the stage, subject area and
        // subject name are logged.
        if (questionTypesMap == null) {
            log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), examPaperStructureRecommendBiz.getSubjectName());
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTIONS_NULL);
        }
        // The chosen question type must exist under the chosen subject. Otherwise the edit aborts
        // before anything is saved.
        if (questionTypesMap.get(String.valueOf(questionTypeCode)) == null) {
            log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), examPaperStructureRecommendBiz.getSubjectName(), questionTypeCode);
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
        }
        // The stored name is the question-type name taken from the lookup map, not from the
        // caller.
        examPaperStructureRecommendBiz.setQuestionTypeName(questionTypesMap.get(String.valueOf(questionTypeCode)).getQuestionTypeName());
        /* 标记为已修订 */
        examPaperStructureRecommendBiz.setQuestionIsEdit(true);
        /* 更改编辑时间 */
        examPaperStructureRecommendBiz.setGmtModified(new Date());
        /* 更改最近的编辑人 */
        examPaperStructureRecommendBiz.setUpdateUser(userInfo.getUserId());
        /* 更改最近的编辑人名称 */
        examPaperStructureRecommendBiz.setUpdateName(userInfo.getName());
        // 更新是否是组合按钮值
        if (CollectionUtils.isEmpty(questionUpdateVo.getChildrenQuestionNumberList())) {
            // A null or empty child list marks the question as non-composite (1). Any children
            // mark it composite (2).
            examPaperStructureRecommendBiz.setCompositeFlag(1);
        } else {
            examPaperStructureRecommendBiz.setCompositeFlag(2);
        }
        /* 更新推荐卷信息 */
        this.updateById(examPaperStructureRecommendBiz);
        /* 更新推荐卷试题子表信息 */
        this.examPaperStructureSubRecommendService.updateRecommendStructureSubByParentStructureId(examPaperStructureRecommendBiz, questionUpdateVo.getChildrenQuestionNumberList());
        /* 新增试卷操作日志 */
        RestResponse restResponse = this.examPaperOpLogService.savePaperOpLog(examPaperStructureRecommendBiz.getPaperId(), OpType.EDIT_SHITI.getOpType(), OpType.EDIT_SHITI.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureRecommendBiz.getQuestionId(), "试题ID:" + examPaperStructureRecommendBiz.getQuestionId());
        // A non-zero code from the log service is converted to the matching error code and thrown.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(restResponse.getCode()));
        }
    }

    /**
     * Copies the question-bank children into the detail VO, then fills in the next question's id,
     * subject and type. It first looks within the same original structure, then at the original
     * structures the structure service returns as following it. When neither has one, the VO is
     * returned without next fields.
     */
    @Override
    public RestResponse nextQuestion(QuestionDetailV2VO questionDetailV2VO, QuestionDetailResponseVO questionDetailResponseVO, Long questionId) {
        // When children exist, getTikuQuestionDetailVO must already be set on the VO, because the
        // children are attached to it. Only properties are copied here, and no tags are added.
        Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> questionDetailV2VO.getTikuQuestionDetailVO().setChildrenList(questionDetailResponseVOS.stream().map(questionDetailResponseChildVO -> {
            TikuQuestionDetailVO tikuQuestionDetailVOSub = new TikuQuestionDetailVO();
            BeanUtils.copyProperties(questionDetailResponseChildVO, tikuQuestionDetailVOSub);
            return tikuQuestionDetailVOSub;
        }).collect(Collectors.toList())));
        // Only the original structure id and question number of the current recommendation are
        // read.
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = this.getOne(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getOriginalStructureId, ExamPaperStructureRecommendBiz::getQuestionNo)
                .eq(ExamPaperStructureRecommendBiz::getQuestionId, questionId)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureRecommendBiz::getQuestionNo));
        // An unknown or deleted question id returns a fail response and no next question is
        // resolved.
        if (examPaperStructureRecommendBiz == null) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getQuestionId, ExamPaperStructureRecommendBiz::getSubjectCode,
                        ExamPaperStructureRecommendBiz::getQuestionTypeCode, ExamPaperStructureRecommendBiz::getQuestionNo)
                .eq(ExamPaperStructureRecommendBiz::getOriginalStructureId, examPaperStructureRecommendBiz.getOriginalStructureId())
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureRecommendBiz::getQuestionNo));
        // toMap throws IllegalStateException if two live recommendations of one original share a
        // questionNo.
        Map<Integer, ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizMap = examPaperStructureRecommendBizs.stream().collect(Collectors.toMap(ExamPaperStructureRecommendBiz::getQuestionNo, v -> v));
        // The next question must be numbered exactly one higher. For example, after number 2 only
        // number 3 matches, and a gap from 2 to 4 moves the search on to the following original
        // structures.
        if (examPaperStructureRecommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() + 1) != null) {
            ExamPaperStructureRecommendBiz paperStructureRecommendBiz = examPaperStructureRecommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() + 1);
            questionDetailV2VO.setNextQuestionId(paperStructureRecommendBiz.getQuestionId());
            questionDetailV2VO.setNextSubjectCode(paperStructureRecommendBiz.getSubjectCode());
            questionDetailV2VO.setNextQuestionTypeCode(paperStructureRecommendBiz.getQuestionTypeCode());
            return RestResponse.success(questionDetailV2VO);
        }
        // The order of this list decides which following original structure is searched first.
        List<ExamPaperStructureBiz> examPaperStructureBizs = this.examPaperStructureService.nextQuestion(examPaperStructureRecommendBiz.getOriginalStructureId());
        if (CollectionUtils.isEmpty(examPaperStructureBizs)) {
            return RestResponse.success(questionDetailV2VO);
        }
        // Reuses the variable to hold the recommendations of all the following structures, fetched
        // in one query in ascending questionNo order.
        examPaperStructureRecommendBizs = this.list(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getQuestionId, ExamPaperStructureRecommendBiz::getSubjectCode,
                        ExamPaperStructureRecommendBiz::getQuestionTypeCode, ExamPaperStructureRecommendBiz::getQuestionNo,
                        ExamPaperStructureRecommendBiz::getOriginalStructureId)
                .in(ExamPaperStructureRecommendBiz::getOriginalStructureId, examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()))
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureRecommendBiz::getQuestionNo));
        // None of the following structures has a live recommendation, so there is no next
        // question.
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return RestResponse.success(questionDetailV2VO);
        }
        // The LinkedHashMap keeps the query order, so each group's first element is its
        // lowest-numbered recommendation.
        Map<Long, List<ExamPaperStructureRecommendBiz>> originalRecommendsMap = examPaperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId, LinkedHashMap::new, Collectors.toList()));
        // Structures are walked in the order the structure service returned them, and the first
        // one with recommendations supplies its lowest-numbered question.
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            if (originalRecommendsMap.get(examPaperStructureBiz.getStructureId()) != null) {
                ExamPaperStructureRecommendBiz paperStructureRecommendBiz = originalRecommendsMap.get(examPaperStructureBiz.getStructureId()).get(0);
                questionDetailV2VO.setNextQuestionId(paperStructureRecommendBiz.getQuestionId());
                questionDetailV2VO.setNextSubjectCode(paperStructureRecommendBiz.getSubjectCode());
                questionDetailV2VO.setNextQuestionTypeCode(paperStructureRecommendBiz.getQuestionTypeCode());
                return RestResponse.success(questionDetailV2VO);
            }
        }
        // Reached only when no following structure appears in the grouped map, so the next fields
        // stay unset.
        return RestResponse.success(questionDetailV2VO);
    }
}
