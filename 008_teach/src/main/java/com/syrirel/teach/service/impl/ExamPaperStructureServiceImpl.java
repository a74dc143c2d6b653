/*
 * Reads and writes the per-question structure rows of an exam paper through MyBatis-Plus, and
 * joins them with sub-structure rows, recommended-structure rows and elective/required rows. It
 * also joins question details from questionFeignApi and tag details from labelFeign. The list and
 * detail methods follow the same path: query local rows, batch-fetch question details, add child
 * question ids, then fetch tags for parents and children in a single call before building view
 * objects. The write methods validate subject and question type codes against the catalog from
 * examPaperService, update local rows and then push changes to the remote question service.
 * questionsMark updates tagging flags first and then replaces labels remotely; a failed remote
 * step marks the transaction rollback-only.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.DrawEnum;
import com.syrirel.teach.commons.enums.ElectiveRequired;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.commons.enums.QuestionSource;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.controller.LabelFeign;
import com.syrirel.teach.enums.RoleType;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.mapper.ExamPaperStructureMapper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperStructureListReq;
import com.syrirel.teach.model.request.ExamPaperStructureListV2Req;
import com.syrirel.teach.model.request.QuestionsMarkReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.vo.ExamPaperStructureListV2VO;
import com.syrirel.teach.model.vo.ExamPaperStructuresVO;
import com.syrirel.teach.model.vo.PaperStructuresVO;
import com.syrirel.teach.model.vo.QuestionDetailV2VO;
import com.syrirel.teach.model.vo.QuestionPreNextVO;
import com.syrirel.teach.model.vo.QuestionTagDetailVO;
import com.syrirel.teach.model.vo.RecommendStructuresVO;
import com.syrirel.teach.model.vo.SubjectDTO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.TagSubSubjectListVO;
import com.syrirel.teach.model.vo.TikuQuestionDetailVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;
import com.syrirel.teach.service.ExamKemuDrawService;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperStructureSubRecommendService;
import com.syrirel.teach.service.ExamPaperStructureSubService;
import com.syrirel.teach.service.ExamStructureElectiveRequiredService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.NewQuestionBankFeignApi;
import com.syrirel.teacher.feiginclient.QuestionFeignApi;
import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;
import com.syrirel.teach.repository.model.request.newQuestionBank.TkNewLabelRelateRequest;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionListAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * <p>
 * 试卷结构表 服务实现类
 * </p>
 *
 */
@Service
@Slf4j
public class ExamPaperStructureServiceImpl extends MPJBaseServiceImpl<ExamPaperStructureMapper, ExamPaperStructureBiz> implements ExamPaperStructureService {

    /**
     * Source of recommended structures, looked up by original structure id, structure id, paper id
     * or question id; its rows link a recommended question to the structure it stands in for.
     */
    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;
    @Autowired
    private ExamPaperStructureSubRecommendService examPaperStructureSubRecommendService;
    @Autowired
    private ExamKemuDrawService examKemuDrawService;
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Remote calls for question details and question updates; every response with getCode() other
     * than 0 is treated as failure by the callers below.
     */
    @Autowired
    private QuestionFeignApi questionFeignApi;
    /**
     * Sub-structure rows of composite questions; its map results are keyed by parent structure id
     * and supply per-child scores.
     */
    @Autowired
    private ExamPaperStructureSubService examPaperStructureSubService;
    @Autowired
    private ExamStructureElectiveRequiredService examStructureElectiveRequiredService;
    /**
     * Returns tag details keyed by question id for a batch of ids, covering both parent and child
     * questions.
     */
    @Autowired
    private LabelFeign labelFeign;
    /**
     * Used only by questionsMark, to delete and then re-add the labels of the marked questions.
     */
    @Autowired
    private NewQuestionBankFeignApi tikuNewQuestionFeign;
    /**
     * Writes paper operation log entries for question edits and for added or edited tags.
     */
    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;
    /**
     * Supplies the paper row (recommend flag, luti state, xueduan and kemu codes, precise-teach
     * flag) and the subject/question-type catalog map.
     */
    @Autowired
    private ExamPaperService examPaperService;

    /**
     * 获取试题结构列表
     *
     * @param examPaperStructureListV2Req
     * @return
     */
    @Override
    public RestResponse<ExamPaperStructureListV2VO> pageExamPaperStructure(ExamPaperStructureListV2Req examPaperStructureListV2Req) {

        // 是否全量查询
        if (examPaperStructureListV2Req.isAllQuestions()) {
            // Counts the paper's non-deleted rows and uses that count as the page size, so the
            // page query below returns every row on one page. For example, 37 rows gives a page
            // size of 37. The current page number still comes from the request.
            final int count = count(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                    .eq(ExamPaperStructureBiz::getPaperId, examPaperStructureListV2Req.getPaperId()).eq(ExamPaperStructureBiz::getDelFlag, false));
            examPaperStructureListV2Req.getPager().setPageSize(count);
        }

        // Only non-deleted rows of the paper are read, ordered by question number, so output order
        // follows question numbers. The page total feeds both totalQuestions and the pager total.
        final Page<ExamPaperStructureBiz> examPaperStructureBizPage = page(
                new Page<>(examPaperStructureListV2Req.getPager().getCurrent(), examPaperStructureListV2Req.getPager().getPageSize()),
                new LambdaQueryWrapper<ExamPaperStructureBiz>()
                        .eq(ExamPaperStructureBiz::getPaperId, examPaperStructureListV2Req.getPaperId())
                        .eq(ExamPaperStructureBiz::getDelFlag, false)
                        .orderByAsc(ExamPaperStructureBiz::getQuestionNo));
        final List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizPage.getRecords();

        final List<ExamPaperStructureListV2VO.PaperStructuresDTO> paperStructures = new ArrayList<>();
        // Rows without a question id are still listed below, but they get no question detail
        // attached. The same list is later extended with child ids and reused for the tag request.
        final List<Long> questionIds = examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getQuestionId).filter(Objects::nonNull).collect(Collectors.toList());
        List<QuestionDetailResponseVO> questionDetailResponseVos = new ArrayList<>();
        // Skips the remote detail call when no row on this page has a question id; the detail list
        // then stays empty.
        if (CollectionUtils.isNotEmpty(questionIds)) {
            // 批量获取试卷题目
            long startTime = System.currentTimeMillis();
            // One batched remote call returns the details for the whole page. A non-zero code
            // aborts the whole listing and returns the remote message.
            final com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = questionFeignApi.questionDetailList(questionIds);
            log.debug("调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(listRestResponse));
            log.info("调用题库获取试题id集合获取试题列表，地址:{}, 耗时：{}", "/tiku/feign/question/questionDetailList", (System.currentTimeMillis() - startTime) / 1000.0);
            if (listRestResponse.getCode() != 0) {
                return RestResponse.fail(listRestResponse.getMsg());
            }
            if (CollectionUtils.isNotEmpty(listRestResponse.getData())) {
                questionDetailResponseVos.addAll(listRestResponse.getData());
            }
        }

        // 获取所有子题目题目id
        final Map<Long, QuestionDetailResponseVO> questionDetailVOMap = questionDetailResponseVos.stream().collect(Collectors.toMap(QuestionDetailResponseVO::getQuestionNum, v -> v, (v1, v2) -> v1));
        // The detail map above is keyed by questionNum and keeps the first entry on duplicates.
        // This loop then appends child question ids to questionIds, so the single tag request
        // covers parents and children.
        for (QuestionDetailResponseVO questionDetailResponseVO : questionDetailResponseVos) {
            Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(subQuestionDetailVOs -> questionIds.addAll(subQuestionDetailVOs.stream().map(QuestionDetailResponseVO::getQuestionNum).filter(Objects::nonNull).collect(Collectors.toList())));
        }
        // 批量获取题目人工标注信息集合
        com.syrirel.teach.commons.util.RestResponse<Map<Long, QuestionTagDetailVO>> response = labelFeign.questionTagDetails(questionIds);
        log.debug("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，返回：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(response));
        // A tag service failure fails the whole listing; it is not ignored. The error log repeats
        // the request ids for tracing.
        if (response.getCode() != 0) {
            log.error("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，错误：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(response));
            return RestResponse.fail(response.getMsg());
        }
        // Tag details keyed by question id; looked up for both parent and child questions below.
        final Map<Long, QuestionTagDetailVO> tagDetailVOMap = response.getData();

        // Structure ids of this page drive three batched lookups: sub-structures keyed by
        // structure id, elective/required settings keyed by question number, and recommended
        // structures keyed by original structure id.
        final List<Long> structureIds = examPaperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList());

        // 批量查询试卷子结构
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap(structureIds);
        // 获取批量查询选必修结构
        Map<Integer, ExamStructureElectiveRequiredBiz> examStructureElectiveRequiredBizMap = examStructureElectiveRequiredService.listExamStructureElectiveRequired(examPaperStructureListV2Req.getPaperId());
        // 批量查询原始结构id推荐结构列表
        Map<Long, List<ExamPaperStructureRecommendBiz>> structureIdRecommendsMap = examPaperStructureRecommendService.findByOriginalStructureIds(structureIds);
        // Builds one DTO per structure row, in the question-number order of the page query.
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            final ExamPaperStructureListV2VO.PaperStructuresDTO paperStructuresDTO = ExamPaperStructureListV2VO.PaperStructuresDTO.builder().structureId(examPaperStructureBiz.getStructureId()).questionNo(examPaperStructureBiz.getQuestionNo()).build();

            // The recommend marker is set to 1 only when at least one recommended structure points
            // at this row as its original; otherwise it is left unset.
            Optional.ofNullable(structureIdRecommendsMap.get(examPaperStructureBiz.getStructureId())).ifPresent(examPaperStructureRecommendBizs -> paperStructuresDTO.setExamPaperStructureRecommend((byte) 1));

            // Elective/required settings are matched by question number, not by structure id. A
            // question number with no setting falls back to the REQUIRED code, and its elective
            // value is left unset.
            Optional.ofNullable(examStructureElectiveRequiredBizMap.get(examPaperStructureBiz.getQuestionNo())).map(examStructureElectiveRequiredBiz -> {
                paperStructuresDTO.setElectiveValue(examStructureElectiveRequiredBiz.getElectiveValue());
                paperStructuresDTO.setElectiveOrRequired(examStructureElectiveRequiredBiz.getElectiveOrRequired());
                return paperStructuresDTO;
            }).orElseGet(() -> {
                paperStructuresDTO.setElectiveOrRequired(ElectiveRequired.REQUIRED.getCode());
                return paperStructuresDTO;
            });

            // Question detail is attached only when the row's question id was returned by the
            // remote call. The stored BigDecimal score becomes a double, and a null score stays
            // null.
            Optional.ofNullable(questionDetailVOMap.get(examPaperStructureBiz.getQuestionId())).ifPresent(questionDetailResponseVO -> {
                final TikuQuestionDetailVO tikuQuestionDetailVO = new TikuQuestionDetailVO();
                BeanUtils.copyProperties(questionDetailResponseVO, tikuQuestionDetailVO);
                tikuQuestionDetailVO.setScore(examPaperStructureBiz.getScore() != null ? examPaperStructureBiz.getScore().doubleValue() : null);

                // Sub-structure rows are indexed by their own question number and matched against
                // each child's compositeNo. For example, a child with compositeNo 2 takes the
                // score of the sub row numbered 2. Collectors.toMap throws IllegalStateException
                // if two sub rows share a number.
                Map<Integer, ExamPaperStructureSubBiz> subBizMap = new LinkedHashMap<>();
                Optional.ofNullable(structureSubMap.get(examPaperStructureBiz.getStructureId())).ifPresent(examPaperStructureSubBizs -> subBizMap.putAll(examPaperStructureSubBizs.stream().collect(Collectors.toMap(ExamPaperStructureSubBiz::getQuestionNo, v -> v))));
                Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailVO.getQuestionNum())).ifPresent(tikuQuestionDetailVO::setQuestionTagDetailVO);
                final List<TikuQuestionDetailVO> childrenList = new ArrayList<>();
                // Children are rebuilt as TikuQuestionDetailVO copies. A child with no matching
                // sub row keeps whatever score BeanUtils copied from the remote detail.
                Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> questionDetailResponseVOS.forEach(questionDetailResponseChildVO -> {
                    final TikuQuestionDetailVO tikuQuestionDetailVOSub = new TikuQuestionDetailVO();
                    BeanUtils.copyProperties(questionDetailResponseChildVO, tikuQuestionDetailVOSub);
                    // 根据小题题号获取对应的分值
                    Optional.ofNullable(subBizMap.get(questionDetailResponseChildVO.getCompositeNo())).ifPresent(examPaperStructureSubBiz -> tikuQuestionDetailVOSub.setScore(examPaperStructureSubBiz.getScore() != null ? examPaperStructureSubBiz.getScore().doubleValue() : null));
                    Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailVOSub.getQuestionNum())).ifPresent(tikuQuestionDetailVOSub::setQuestionTagDetailVO);
                    childrenList.add(tikuQuestionDetailVOSub);
                }));
                tikuQuestionDetailVO.setChildrenList(childrenList);
                paperStructuresDTO.setTikuQuestionDetail(tikuQuestionDetailVO);
            });
            paperStructures.add(paperStructuresDTO);
        }

        // Reads only the recommend flag and luti state of the paper. getRecommendQuestion() is
        // unboxed into byte 1 or 0 for the response.
        final ExamPaperBiz examPaperBiz = examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>()
                .select(ExamPaperBiz::getRecommendQuestion, ExamPaperBiz::getLutiState).eq(ExamPaperBiz::getPaperId, examPaperStructureListV2Req.getPaperId()));
        final ExamPaperStructureListV2VO examPaperStructureListVO = new ExamPaperStructureListV2VO();
        // The total is the row count across all pages, not the size of this page.
        examPaperStructureListVO.setTotalQuestions((int) examPaperStructureBizPage.getTotal());
        examPaperStructureListVO.setPaperStructures(paperStructures);
        examPaperStructureListVO.setRecommendQuestion(examPaperBiz.getRecommendQuestion() ? (byte) 1 : (byte) 0);
        examPaperStructureListVO.setLutiState(examPaperBiz.getLutiState());

        // The request's own pager object is updated with the total and returned with the data.
        examPaperStructureListV2Req.getPager().setTotal((int) examPaperStructureBizPage.getTotal());
        return RestResponse.success(examPaperStructureListVO, examPaperStructureListV2Req.getPager());
    }

    /**
     * 获取当前题目详情和上一题和下一题的题目id
     *
     * @param questionId
     * @return
     */
    @Override
    public RestResponse<QuestionPreNextVO> questionDetailAndPreNext(Long questionId, Long menuId) {
        // Selects only the columns used later: paper, structure, question number, subject and
        // question id. A null result means the question id is not on any non-deleted structure
        // row.
        ExamPaperStructureBiz examPaperStructureBiz = getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .select(ExamPaperStructureBiz::getPaperId,
                        ExamPaperStructureBiz::getStructureId, ExamPaperStructureBiz::getQuestionNo,
                        ExamPaperStructureBiz::getSubjectCode, ExamPaperStructureBiz::getQuestionId)
                .eq(ExamPaperStructureBiz::getQuestionId, questionId)
                .eq(ExamPaperStructureBiz::getDelFlag, false));

        // Stays 0 on the recommended branch and is later filled from the original structure's
        // question number.
        int currentQuestionNo = 0;
        Long originalStructureId;
        Long paperId;
        // Groups recommended rows by original structure id, keeping insertion order. It is used
        // again below to choose the last recommended question as the "previous" of the following
        // structure.
        final Map<Long, List<ExamPaperStructureRecommendBiz>> originalRecommendBizsMap = new LinkedHashMap<>();
        QuestionPreNextVO questionPreNextVO = new QuestionPreNextVO();
        // 如果结构为空，为推荐结构 则获取原题的结构
        if (examPaperStructureBiz == null) {
            // Fetches the recommended rows related to this question id; a non-zero code is mapped
            // to a NewJuankuErrorCode failure.
            RestResponse<List<ExamPaperStructureRecommendBiz>> restResponse = examPaperStructureRecommendService.listExamPaperStructureRecommend(questionId);
            if (restResponse.getCode() != 0) {
                return RestResponse.fail(NewJuankuErrorCode.getErrorCode(restResponse.getCode()));
            }
            final List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = new ArrayList<>(restResponse.getData());
            // Indexes the recommended rows by question id to find the current one. toMap throws if
            // two rows share a question id.
            final Map<Long, ExamPaperStructureRecommendBiz> structureRecommendBizMap = examPaperStructureRecommendBizs.stream().collect(Collectors.toMap(ExamPaperStructureRecommendBiz::getQuestionId, v -> v));
            final ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = structureRecommendBizMap.get(questionId);
            originalStructureId = examPaperStructureRecommendBiz.getOriginalStructureId();
            questionPreNextVO.setRecommendQuestionNo(examPaperStructureRecommendBiz.getQuestionNo());
            // Within the current question's original-structure group, neighbours are found by
            // question number ±1. For example, with recommended numbers 1, 2 and 3, current 2 gets
            // previous = question of 1 and next = question of 3.
            originalRecommendBizsMap.putAll(examPaperStructureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId, LinkedHashMap::new, Collectors.toList())));
            final List<ExamPaperStructureRecommendBiz> riginalRecommendBizs = originalRecommendBizsMap.get(examPaperStructureRecommendBiz.getOriginalStructureId());
            final Map<Integer, ExamPaperStructureRecommendBiz> recommendBizMap = riginalRecommendBizs.stream().collect(Collectors.toMap(ExamPaperStructureRecommendBiz::getQuestionNo, v -> v));
            if (recommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() - 1) != null) {
                questionPreNextVO.setPreQuestionId(recommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() - 1).getQuestionId());
            }

            if (recommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() + 1) != null) {
                questionPreNextVO.setNextQuestionId(recommendBizMap.get(examPaperStructureRecommendBiz.getQuestionNo() + 1).getQuestionId());
            }

            // Loads the original structure that the recommended question belongs to; it supplies
            // the paper-level question number and the fallback "previous".
            examPaperStructureBiz = getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                    .select(ExamPaperStructureBiz::getPaperId,
                            ExamPaperStructureBiz::getStructureId, ExamPaperStructureBiz::getQuestionNo, ExamPaperStructureBiz::getSubjectCode,
                            ExamPaperStructureBiz::getQuestionId)
                    .eq(ExamPaperStructureBiz::getStructureId, originalStructureId)
                    .eq(ExamPaperStructureBiz::getDelFlag, false));
            if (examPaperStructureBiz == null) {
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ORIGINAL_STRUCTURE_NOT_EXISTS);
            }
            // When the recommended question is the first of its group (no number − 1), "previous"
            // goes back to the original structure's own question. For example, recommended number
            // 1 points back to the original question.
            if (questionPreNextVO.getPreQuestionId() == null) {
                questionPreNextVO.setPreQuestionId(examPaperStructureBiz.getQuestionId());
            }
            paperId = examPaperStructureRecommendBiz.getPaperId();
        } else {
            // For a question on a structure row, "next" defaults to the first recommended question
            // of its own group, so navigation enters the recommended chain before moving to the
            // next structure.
            paperId = examPaperStructureBiz.getPaperId();
            currentQuestionNo = examPaperStructureBiz.getQuestionNo();
            originalStructureId = examPaperStructureBiz.getStructureId();

            // Loads all recommended rows of the paper and groups them by original structure, so
            // the "previous" lookup below can see any structure's group.
            List<ExamPaperStructureRecommendBiz> structureRecommendBizs = examPaperStructureRecommendService.findByPaperId(paperId);
            originalRecommendBizsMap.putAll(structureRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureRecommendBiz::getOriginalStructureId, LinkedHashMap::new, Collectors.toList())));
            final List<ExamPaperStructureRecommendBiz> originalRecommendBizs = originalRecommendBizsMap.get(originalStructureId);
            if (CollectionUtils.isNotEmpty(originalRecommendBizs)) {
                questionPreNextVO.setNextQuestionId(originalRecommendBizs.get(0).getQuestionId());
            }
        }

        // 获取用户有权限的科目
        final UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        List<Long> subjectCodes = new ArrayList<>();
        // Menu 13 takes subject codes from examKemuDrawService.getSubjectCodes for this paper and
        // user. Menu 14 takes the sub-subjects from tagSubjects. Any other menu id leaves the list
        // empty, which leads to the failure below.
        if (menuId == 13L) {
            subjectCodes.addAll(examKemuDrawService.getSubjectCodes(paperId, userInfoV2.getUserId()));
        } else if (menuId == 14L) {
            final TagSubSubjectListVO tagSubSubjectListVO = examKemuDrawService.tagSubjects(menuId, paperId);
            subjectCodes.addAll(tagSubSubjectListVO.getSubSubjects().stream().map(SubjectDTO::getSubjectCode).collect(Collectors.toList()));
        }

        // Fails when the user has no usable subject codes, before any remote call is made.
        if (subjectCodes.size() == 0) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_USER_DRAW_KEMU_EMPTY);
        }

        // 获取当前试卷的题目集合 按题号排序
        final List<ExamPaperStructureBiz> paperStructureBizs = list(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .select(ExamPaperStructureBiz::getQuestionNo, ExamPaperStructureBiz::getQuestionId, ExamPaperStructureBiz::getStructureId, ExamPaperStructureBiz::getSubjectCode)
                .eq(ExamPaperStructureBiz::getPaperId, paperId).eq(ExamPaperStructureBiz::getDelFlag, false).orderByAsc(ExamPaperStructureBiz::getQuestionNo));
        // The total counts every non-deleted row of the paper, before the subject filter below is
        // applied.
        questionPreNextVO.setTotal(paperStructureBizs.size());
        // 当前题目为推荐题时，取原始结构的题号
        if(currentQuestionNo == 0){
            // For a recommended question, the question number comes from the original structure,
            // found in the full (not yet filtered) list by structure id.
            Map<Long, ExamPaperStructureBiz> examPaperStructureBizMap = paperStructureBizs.stream()
                    .collect(Collectors.toMap(ExamPaperStructureBiz::getStructureId, v -> v));
            currentQuestionNo = examPaperStructureBizMap.get(originalStructureId).getQuestionNo();
        }
        questionPreNextVO.setQuestionNo(currentQuestionNo);

        // 筛除不可用学科的结构数据
        paperStructureBizs.removeIf(examPaperStructure -> !subjectCodes.contains(Long.valueOf(examPaperStructure.getSubjectCode())));
        // After the subject filter, rows are indexed by question number, so neighbours in other
        // subjects are simply absent. For example, current 5 with number 4 filtered out leaves
        // "previous" unset; it does not skip to 3.
        Map<Integer, ExamPaperStructureBiz> structureBizMap = paperStructureBizs.stream().collect(Collectors.toMap(ExamPaperStructureBiz::getQuestionNo, v -> v));
        // 从当前题目前一题获取
        if (questionPreNextVO.getPreQuestionId() == null && structureBizMap.get(currentQuestionNo - 1) != null) {
            // 如果前一题对应是推荐的题目集合，取最后一题
            if (originalRecommendBizsMap.get(structureBizMap.get(currentQuestionNo - 1).getStructureId()) != null) {
                // If the previous structure has recommended questions, "previous" becomes the last
                // one in that group, so moving back from question n lands at the end of n−1's
                // recommended chain.
                final List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = originalRecommendBizsMap.get(structureBizMap.get(currentQuestionNo - 1).getStructureId());
                questionPreNextVO.setPreQuestionId(examPaperStructureRecommendBizs.get(examPaperStructureRecommendBizs.size() - 1).getQuestionId());
            } else {
                questionPreNextVO.setPreQuestionId(structureBizMap.get(currentQuestionNo - 1).getQuestionId());
            }
        }
        // 从当前题目下一题中获取
        if (questionPreNextVO.getNextQuestionId() == null && structureBizMap.get(currentQuestionNo + 1) != null) {
            // "Next" falls back to the following structure only when no recommended question
            // already supplied it.
            questionPreNextVO.setNextQuestionId(structureBizMap.get(currentQuestionNo + 1).getQuestionId());
        }

        // Details are fetched for the current question only; child ids are appended later for the
        // tag lookup.
        final List<Long> questionIds = new ArrayList<>();
        questionIds.add(questionId);
        // 获取题目详情
        final com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = questionFeignApi.questionDetailList(questionIds);
        log.debug("调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(listRestResponse));
        // A failed detail call returns the remote message; the navigation data computed above is
        // discarded.
        if (listRestResponse.getCode() != 0) {
            return RestResponse.fail(listRestResponse.getMsg());
        }

        // 获取所有子题目题目id
        Optional.ofNullable(listRestResponse.getData()).ifPresent(questionDetailResponseVOs -> {
            // Adds child question ids so a single tag request covers the current question and all
            // its children.
            for (QuestionDetailResponseVO questionDetailResponseVO : questionDetailResponseVOs) {
                Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(subQuestionDetailVOs -> questionIds.addAll(subQuestionDetailVOs.stream().map(QuestionDetailResponseVO::getQuestionNum).filter(Objects::nonNull).collect(Collectors.toList())));
            }
        });

        // 获取题目标签信息集合
        final com.syrirel.teach.commons.util.RestResponse<Map<Long, QuestionTagDetailVO>> response = labelFeign.questionTagDetails(questionIds);
        log.debug("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，返回：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(response));
        // A tag service failure fails the whole request.
        if (response.getCode() != 0) {
            log.error("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，错误：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(response));
            return RestResponse.fail(response.getMsg());
        }
        final Map<Long, QuestionTagDetailVO> tagDetailVOMap = response.getData();

        TikuQuestionDetailVO tikuQuestionDetailVO = new TikuQuestionDetailVO();
        // Takes the first returned detail as the current question.
        BeanUtils.copyProperties(listRestResponse.getData().get(0), tikuQuestionDetailVO);
        // Starts with an empty child list, so children are added only from the remote detail. No
        // scores are set on this path.
        tikuQuestionDetailVO.setChildrenList(new ArrayList<>());
        Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailVO.getQuestionNum())).ifPresent(tikuQuestionDetailVO::setQuestionTagDetailVO);

        // Each child is copied, and a tag detail is attached only when the tag map has an entry
        // for its questionNum.
        Optional.ofNullable(listRestResponse.getData().get(0).getChildrenList()).ifPresent(questionDetailResponseVOs -> {
            for (QuestionDetailResponseVO questionDetailResponseSubVo : questionDetailResponseVOs) {
                final TikuQuestionDetailVO tikuQuestionDetailSubVO = new TikuQuestionDetailVO();
                BeanUtils.copyProperties(questionDetailResponseSubVo, tikuQuestionDetailSubVO);
                Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailSubVO.getQuestionNum())).ifPresent(tikuQuestionDetailSubVO::setQuestionTagDetailVO);
                tikuQuestionDetailVO.getChildrenList().add(tikuQuestionDetailSubVO);
            }
        });

        questionPreNextVO.setTikuQuestionDetailVO(tikuQuestionDetailVO);
        return RestResponse.success(questionPreNextVO);
    }

    /**
     * Picks the subject codes of exactly one role, in priority order: administrator, then subject
     * manager, then viewer. All subjects across that role's xueduans are concatenated, and
     * duplicates are kept.
     */
    @Override
    public List<Long> addRoleOfSubjects(UserInfoV2VO userInfoV2) {
        List<Long> subjectCodes = new ArrayList<>();
        // Role types are indexed with toMap, so a user holding the same role type twice makes this
        // line throw IllegalStateException.
        final Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap = userInfoV2.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v)); //查询项目超级管理员
        // The first matching role returns immediately, so lower-priority roles are never merged
        // in.
        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()).getXueduans().forEach(xueduanDTO -> subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList())));
            return subjectCodes;
        }
        if (userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()).getXueduans().forEach(xueduanDTO -> subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList())));
            return subjectCodes;
        }
        if (userRoleMap.get(RoleType.VIEWER.getRoleType()) != null) {
            userRoleMap.get(RoleType.VIEWER.getRoleType()).getXueduans().forEach(xueduanDTO -> subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList())));
            return subjectCodes;
        }
        // 账号未配置上述任一角色
        throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NOT_CONFIGURED_XUEDUAN_SUBJECT);
    }

    /**
     * 获取人工标注试题结构列表
     *
     * @param examPaperStructureListReq
     * @return
     */
    @Override
    public RestResponse<List<PaperStructuresVO>> listTagQuestion(ExamPaperStructureListReq examPaperStructureListReq) {
        // 获取用户可用学科下的试卷结构
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        // Selects only the listed columns for non-deleted rows of the requested paper; the subject
        // filter and ordering are added once the subject codes are known.
        final LambdaQueryWrapper<ExamPaperStructureBiz> lambdaQueryWrapper = new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .select(ExamPaperStructureBiz::getStructureId, ExamPaperStructureBiz::getPaperId, ExamPaperStructureBiz::getQuestionNo, ExamPaperStructureBiz::getSubjectCode,
                        ExamPaperStructureBiz::getSubjectName, ExamPaperStructureBiz::getQuestionTypeCode, ExamPaperStructureBiz::getQuestionTypeName, ExamPaperStructureBiz::getScore,
                        ExamPaperStructureBiz::getQuestionId, ExamPaperStructureBiz::getTaggingState)
                .eq(ExamPaperStructureBiz::getDelFlag, false)
                .eq(ExamPaperStructureBiz::getPaperId, examPaperStructureListReq.getPaperId());
        List<Long> subjectCodes = null;
        // Menu 13 uses the user's codes for this paper, menu 14 uses the tag sub-subjects, and any
        // other menu id throws BUSINESS_MENUS_ERROR.
        if (examPaperStructureListReq.getMenuId() == 13) {
            subjectCodes = examKemuDrawService.getSubjectCodes(examPaperStructureListReq.getPaperId(), userInfoV2.getUserId());
        } else if (examPaperStructureListReq.getMenuId() == 14) {
            final TagSubSubjectListVO tagSubSubjectListVO = examKemuDrawService.tagSubjects(examPaperStructureListReq.getMenuId(), examPaperStructureListReq.getPaperId());
            subjectCodes = tagSubSubjectListVO.getSubSubjects().stream().map(SubjectDTO::getSubjectCode).collect(Collectors.toList());
        } else {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_MENUS_ERROR);
        }
        // 过滤结构id 根据有权限的科目
        lambdaQueryWrapper.in(ExamPaperStructureBiz::getSubjectCode, subjectCodes).orderByAsc(ExamPaperStructureBiz::getQuestionNo);
        // Pages the rows whose subject code is in the allowed list, ordered by question number.
        final Page<ExamPaperStructureBiz> structureBizPage = page(new Page<>(examPaperStructureListReq.getPager().getCurrent(), examPaperStructureListReq.getPager().getPageSize()), lambdaQueryWrapper);
        // Builds a fresh pager from the request's current page and page size plus the page total.
        Pager pager = new Pager();
        pager.setCurrent(examPaperStructureListReq.getPager().getCurrent());
        pager.setPageSize(examPaperStructureListReq.getPager().getPageSize());
        pager.setTotal((int) structureBizPage.getTotal());
        // 每页条数为0时返回空集合
        if (structureBizPage.getSize() == 0) {
            // A page size of 0 returns an empty list with the pager, so no remote calls are made.
            return RestResponse.success(new ArrayList<>(), pager);
        }
        // Structure ids of the page key the recommended-structure lookup and the sub-structure
        // lookup.
        final List<Long> structureIds = structureBizPage.getRecords().stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList());
        // 批量查询原始结构推荐结构集合
        Map<Long, List<ExamPaperStructureRecommendBiz>> structureIdRecommendsMap = examPaperStructureRecommendService.findByStructureIds(structureIds);

        //样题id  查数据库
        final List<Long> questionIds = structureBizPage.getRecords().stream().map(ExamPaperStructureBiz::getQuestionId).filter(Objects::nonNull).collect(Collectors.toList());
        // Recommended question ids are appended to the page's own ids, so one detail call and one
        // tag call cover both kinds.
        structureIdRecommendsMap.forEach((structureId, examPaperStructureRecommendBizs) -> Optional.ofNullable(examPaperStructureRecommendBizs).ifPresent(examPaperStructureRecommendBizs1 -> questionIds.addAll(examPaperStructureRecommendBizs1.stream().map(ExamPaperStructureRecommendBiz::getQuestionId).filter(Objects::nonNull).collect(Collectors.toList()))));
        List<QuestionDetailResponseVO> questionDetailResponseVos = new ArrayList<>();
        // Skips the detail call when there are no ids; all structures are then listed without
        // question detail.
        if (CollectionUtils.isNotEmpty(questionIds)) {
            // 批量获取试卷题目
            long startTime = System.currentTimeMillis();
            // One batched detail call; a non-zero code aborts the listing with the remote message.
            final com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = questionFeignApi.questionDetailList(questionIds);
            log.debug("调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(listRestResponse));
            log.info("调用题库获取试题id集合获取试题列表，地址:{}, 耗时：{}", "/tiku/feign/question/questionDetailList", (System.currentTimeMillis() - startTime) / 1000.0);
            if (listRestResponse.getCode() != 0) {
                return RestResponse.fail(listRestResponse.getMsg());
            }
            if (CollectionUtils.isNotEmpty(listRestResponse.getData())) {
                questionDetailResponseVos.addAll(listRestResponse.getData());
            }
        }

        // Details are keyed by questionNum, keeping the first entry on duplicates. Both structure
        // rows and recommended rows look up their details here.
        final Map<Long, QuestionDetailResponseVO> questionDetailVOMap = questionDetailResponseVos.stream().collect(Collectors.toMap(QuestionDetailResponseVO::getQuestionNum, v -> v, (v1, v2) -> v1));

        // 获取所有子题目题目id
        questionDetailResponseVos.stream().filter(questionDetailResponseVO -> CollectionUtils.isNotEmpty(questionDetailResponseVO.getChildrenList())).forEach(questionDetailResponseVO -> {
                    // Child ids go into the same list after the detail call, so they reach only
                    // the tag request.
                    questionIds.addAll(questionDetailResponseVO.getChildrenList().stream().map(QuestionDetailResponseVO::getQuestionNum).filter(Objects::nonNull).collect(Collectors.toList()));
                }
        );

        // 批量获取题目人工标注信息集合
        com.syrirel.teach.commons.util.RestResponse<Map<Long, QuestionTagDetailVO>> restResponse = labelFeign.questionTagDetails(questionIds);
        log.debug("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，返回：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(restResponse));
        // A failed tag call fails the whole listing.
        if (restResponse.getCode() != 0) {
            log.error("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，错误：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(restResponse));
            return RestResponse.fail(restResponse.getMsg());
        }
        final Map<Long, QuestionTagDetailVO> tagDetailVOMap = restResponse.getData();
        // Sub-structure rows keyed by parent structure id supply child scores below; elective
        // settings are keyed by question number.
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap(structureIds);
        // 获取批量查询选必修结构
        Map<Integer, ExamStructureElectiveRequiredBiz> examStructureElectiveRequiredBizMap = examStructureElectiveRequiredService.listExamStructureElectiveRequired(examPaperStructureListReq.getPaperId());
        // Maps each page row to a PaperStructuresVO in page order, returned together with the
        // pager built above.
        return RestResponse.success(structureBizPage.getRecords().stream().map(examPaperStructureBiz -> {

            PaperStructuresVO paperStructuresVO = new PaperStructuresVO();

            paperStructuresVO.setQuestionNo(examPaperStructureBiz.getQuestionNo());
            paperStructuresVO.setStructureId(examPaperStructureBiz.getStructureId());

            // Rows with no elective/required setting for their question number default to the
            // REQUIRED code.
            Optional.ofNullable(examStructureElectiveRequiredBizMap.get(examPaperStructureBiz.getQuestionNo())).map(examStructureElectiveRequiredBiz -> {
                paperStructuresVO.setElectiveValue(examStructureElectiveRequiredBiz.getElectiveValue());
                paperStructuresVO.setElectiveOrRequired(examStructureElectiveRequiredBiz.getElectiveOrRequired());
                return paperStructuresVO;
            }).orElseGet(() -> {
                paperStructuresVO.setElectiveOrRequired(ElectiveRequired.REQUIRED.getCode());
                return paperStructuresVO;
            });
            // The recommend marker is set to 1 only when recommended structures exist for this
            // structure id.
            Optional.ofNullable(structureIdRecommendsMap.get(examPaperStructureBiz.getStructureId())).ifPresent(examPaperStructureRecommendBizs -> paperStructuresVO.setExamPaperStructureRecommend((byte) 1));
            // The tagging state is copied straight from the row.
            paperStructuresVO.setTaggingState(examPaperStructureBiz.getTaggingState());
            // Question detail is attached only when the row's question id came back from the
            // detail call; its score comes from the row.
            Optional.ofNullable(questionDetailVOMap.get(examPaperStructureBiz.getQuestionId())).ifPresent(questionDetailResponseVO -> {
                final TikuQuestionDetailVO tikuQuestionDetailVO = new TikuQuestionDetailVO();
                BeanUtils.copyProperties(questionDetailResponseVO, tikuQuestionDetailVO);
                // 获取当前题目分值
                tikuQuestionDetailVO.setScore(examPaperStructureBiz.getScore() != null ? examPaperStructureBiz.getScore().doubleValue() : null);
                Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailVO.getQuestionNum())).ifPresent(tikuQuestionDetailVO::setQuestionTagDetailVO);

                Map<Integer, ExamPaperStructureSubBiz> subBizMap = new LinkedHashMap<>();
                // Sub rows are indexed by question number and matched to children by compositeNo;
                // duplicate sub numbers make toMap throw.
                Optional.ofNullable(structureSubMap.get(examPaperStructureBiz.getStructureId())).ifPresent(examPaperStructureSubBizs -> subBizMap.putAll(examPaperStructureSubBizs.stream().collect(Collectors.toMap(ExamPaperStructureSubBiz::getQuestionNo, v -> v))));

                final List<TikuQuestionDetailVO> childrenList = new ArrayList<>();
                Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOs -> questionDetailResponseVOs.forEach(questionDetailResponseChildVO -> {
                    final TikuQuestionDetailVO tikuQuestionDetailSubVO = new TikuQuestionDetailVO();
                    BeanUtils.copyProperties(questionDetailResponseChildVO, tikuQuestionDetailSubVO);
                    // 根据小题题号获取对应的分值
                    Optional.ofNullable(subBizMap.get(questionDetailResponseChildVO.getCompositeNo())).ifPresent(examPaperStructureSubBiz -> tikuQuestionDetailSubVO.setScore(examPaperStructureSubBiz.getScore() != null ? examPaperStructureSubBiz.getScore().doubleValue() : null));

                    Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailSubVO.getQuestionNum())).ifPresent(tikuQuestionDetailSubVO::setQuestionTagDetailVO);
                    childrenList.add(tikuQuestionDetailSubVO);
                }));
                tikuQuestionDetailVO.setChildrenList(childrenList);
                paperStructuresVO.setTikuQuestionDetailVO(tikuQuestionDetailVO);
            });
            // Recommended structures whose question detail was not returned are dropped (null,
            // then filtered out). Their children get tags but no scores.
            Optional.ofNullable(structureIdRecommendsMap.get(examPaperStructureBiz.getStructureId())).ifPresent(examPaperStructureRecommendBizs -> {
                paperStructuresVO.setRecommendStructures(examPaperStructureRecommendBizs.stream().map(examPaperStructureRecommendBiz -> Optional.ofNullable(questionDetailVOMap.get(examPaperStructureRecommendBiz.getQuestionId())).map(questionDetailResponseVO -> {
                    final RecommendStructuresVO recommendStructuresVO = new RecommendStructuresVO();
                    recommendStructuresVO.setRecommendStructureId(examPaperStructureRecommendBiz.getRecommendStructureId());
                    recommendStructuresVO.setQuestionNo(examPaperStructureRecommendBiz.getQuestionNo());
                    recommendStructuresVO.setTaggingState(examPaperStructureRecommendBiz.getTaggingState());
                    final TikuQuestionDetailVO tikuQuestionDetailRecommendVO = new TikuQuestionDetailVO();
                    BeanUtils.copyProperties(questionDetailResponseVO, tikuQuestionDetailRecommendVO);
                    Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailRecommendVO.getQuestionNum())).ifPresent(tikuQuestionDetailRecommendVO::setQuestionTagDetailVO);
                    // Children are built only when the recommended question has a non-empty child
                    // list; otherwise the copied value from BeanUtils stays.
                    if (CollectionUtils.isNotEmpty(questionDetailResponseVO.getChildrenList())) {
                        tikuQuestionDetailRecommendVO.setChildrenList(questionDetailResponseVO.getChildrenList().stream().map(questionDetailResponseVO1 -> {
                            final TikuQuestionDetailVO tikuQuestionDetailRecommendSubVO = new TikuQuestionDetailVO();
                            BeanUtils.copyProperties(questionDetailResponseVO1, tikuQuestionDetailRecommendSubVO);
                            Optional.ofNullable(tagDetailVOMap.get(questionDetailResponseVO1.getQuestionNum())).ifPresent(tikuQuestionDetailRecommendSubVO::setQuestionTagDetailVO);
                            return tikuQuestionDetailRecommendSubVO;
                        }).collect(Collectors.toList()));
                    }
                    recommendStructuresVO.setTikuQuestionDetailVO(tikuQuestionDetailRecommendVO);
                    return recommendStructuresVO;
                }).orElse(null)).filter(Objects::nonNull).collect(Collectors.toList()));
            });
            return paperStructuresVO;
        }).collect(Collectors.toList()), pager);
    }

    /**
     * 人工标志新接口
     *
     * @param questionsMarkReq
     * @return
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_QUESTIONS_MARK, structureId = "#questionsMarkReq.questionNums", paperId = "", userId = "#allUser")
    public RestResponse questionsMark(QuestionsMarkReq questionsMarkReq) {
        // The current user is read once and stamped onto every label relate.
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        List<TkNewLabelRelateBiz> labelRelates = questionsMarkReq.getLabelRelates();
        // Null alternate fields become empty strings before the relates are sent on.
        for (TkNewLabelRelateBiz labelRelate : labelRelates) {
            if (labelRelate.getLableAlternateField1() == null) {
                labelRelate.setLableAlternateField1("");
            }
            if (labelRelate.getLableAlternateField2() == null) {
                labelRelate.setLableAlternateField2("");
            }
            //填入当前登录教师信息
            labelRelate.setCurrentLoginUserId(userInfoV2.getUserId());
            labelRelate.setCurrentLoginUserName(userInfoV2.getName());
        }
        // Relates are grouped per question number to check for repeated label ids within one
        // question.
        final Map<Long, List<TkNewLabelRelateBiz>> map = labelRelates.stream().collect(Collectors.groupingBy(TkNewLabelRelateBiz::getQuestionNumber));
        for (Map.Entry<Long, List<TkNewLabelRelateBiz>> entry : map.entrySet()) {
            Optional.ofNullable(entry.getValue()).ifPresent(tkNewLabelRelateBizs -> {
                // Relates with null label ids are skipped. For example, two relates for question
                // 100 that both use label 7 make toMap throw, which is reported as
                // BUSINESS_DUPLICATE_LABEL with the exception message appended.
                try {
                    // 同一题目下标签id重复时 toMap 抛出异常
                    tkNewLabelRelateBizs.stream().filter(tkNewLabelRelateBiz -> tkNewLabelRelateBiz.getLabelId() != null)
                            .collect(Collectors.toMap(TkNewLabelRelateBiz::getLabelId, TkNewLabelRelateBiz::getLabelId));
                } catch (Exception e) {
                    throw BusinessException.of(NewJuankuErrorCode.BUSINESS_DUPLICATE_LABEL.getErrorMsg() + "：" + e.getMessage(), NewJuankuErrorCode.BUSINESS_DUPLICATE_LABEL);
                }
            });
        }

        // Distinct question numbers are collected through a Set, so their processing order is not
        // fixed by this code.
        final List<Long> questionIds = new ArrayList<>(labelRelates.stream().map(TkNewLabelRelateBiz::getQuestionNumber).collect(Collectors.toSet()));
        for (Long questionId : questionIds) {
            // Local tagging flags are updated first, inside the transaction, so a later remote
            // failure can roll them back.
            updateStructureTaggingState(userInfoV2, questionId);
        }
        // 调用题库删除人工标注等接口
        com.syrirel.teach.commons.util.RestResponse<Boolean> restResponse = tikuNewQuestionFeign.deleteLabel(questionIds);
        log.info("新标注保存调用题库删除标签接口，地址：{}，参数：{}，返回：{}", "/tiku/feign/newQuestionBank/deleteLabel", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(restResponse));
        // On delete failure the transaction is marked rollback-only and a failure is returned,
        // instead of throwing.
        if (restResponse.getCode() != 0) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return RestResponse.fail(restResponse.getMsg());
        }
        TkNewLabelRelateRequest tkNewLabelRelateRequest = new TkNewLabelRelateRequest();
        tkNewLabelRelateRequest.setLabelRelates(labelRelates);
        // Labels are added only after the delete succeeded, so the submitted relates replace
        // whatever labels those questions had.
        restResponse = tikuNewQuestionFeign.addLabel(tkNewLabelRelateRequest);
        log.info("新标注保存调用题库保存标签接口，地址：{}，参数：{}，返回：{}", "/tiku/feign/newQuestionBank/addLabel", JSONObject.toJSONString(tkNewLabelRelateRequest), JSONObject.toJSONString(restResponse));
        // A failed add also marks rollback-only, which undoes the local tagging flag updates made
        // above.
        if (restResponse.getCode() != 0) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return RestResponse.fail(restResponse.getMsg());
        }
        return RestResponse.RES_SUCCESS;
    }

    /**
     * 判断当前题目详情是否可以进入下一步
     *
     * @param paperId
     * @return
     */
    @Override
    public RestResponse updateStructureLutiFinish(Long paperId) {
        // Reads the checked columns of every non-deleted row of the paper.
        final List<ExamPaperStructureBiz> examPaperStructureBizs = list(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .select(ExamPaperStructureBiz::getQuestionNo, ExamPaperStructureBiz::getSubjectCode, ExamPaperStructureBiz::getQuestionTypeCode, ExamPaperStructureBiz::getScore)
                .eq(ExamPaperStructureBiz::getPaperId, paperId)
                .eq(ExamPaperStructureBiz::getDelFlag, false));
        // 检验每道里的学科，题型，分值是否已填写
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            // The first row missing a subject, question type or score throws, with its question
            // number formatted into the message. For example, question 4 without a score reports
            // 4, and no row is updated.
            if (StringUtils.isBlank(examPaperStructureBiz.getSubjectCode()) || StringUtils.isBlank(examPaperStructureBiz.getQuestionTypeCode())
                    || examPaperStructureBiz.getScore() == null) {
                NewJuankuErrorCode errorCode = NewJuankuErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_UN_EDIT;
                throw BusinessException.of(String.format(errorCode.getMsg(), examPaperStructureBiz.getQuestionNo()), errorCode);
            }
        }
        // The update that follows matches rows by paper id only. It sets question_is_edit and
        // gmt_modified through raw SQL and the updater's name and id through set().
        final UserInfoV2VO userInfo = userInfoService.getUserInfoV2();

        // 更新编辑状态及修改人
        update(new LambdaUpdateWrapper<ExamPaperStructureBiz>().setSql("question_is_edit=true,gmt_modified=CURRENT_TIMESTAMP")
                .set(ExamPaperStructureBiz::getUpdateName, userInfo.getName())
                .set(ExamPaperStructureBiz::getUpdateUser, userInfo.getUserId())
                .eq(ExamPaperStructureBiz::getPaperId, paperId));
        // The success constant itself is wrapped as the data of a new success response.
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }

    /**
     * 批量设置结构对应的题型、学科及分值、及其结构对应的子结构题型和分值
     *
     * @param saveOrUpdateExamPaperStructureReq
     * @return
     */
    @Override
    @Transactional
    public RestResponse batchSetUp(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq) {

        // The user is read up front for updater stamping; startTimeV2 times the whole method for
        // the final log.
        final UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        long startTimeV2 = System.currentTimeMillis();
        final ExamPaperBiz examPaperBiz = examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>()
                .select(ExamPaperBiz::getXueduanCode, ExamPaperBiz::getKemuCode, ExamPaperBiz::getPaperId)
                .eq(ExamPaperBiz::getPaperId, saveOrUpdateExamPaperStructureReq.getPaperId()));
        // A missing paper returns a failure before any row is touched.
        if (examPaperBiz == null) {
            log.error("试卷查询为空，paperId：{}", saveOrUpdateExamPaperStructureReq.getPaperId());
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }

        // 获取学段年级科目所有题型
        final RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = examPaperService.getXueduanGradeKemuTypesMap(examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null);
        // A catalog failure response is passed back to the caller unchanged.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            return xueduanGradeKemuTypesResponse;
        }
        // The catalog map holds "subjects" (subject code to SubjectQuestionListVO) plus
        // "xueduanName" and "kemuName", which are used only in log messages.
        final Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();

        final List<SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO> examPaperStructuresReq = saveOrUpdateExamPaperStructureReq.getExamPaperStructures();
        // Request items are keyed by question number; two items with the same number make toMap
        // throw.
        final Map<Integer, SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO> structureReqMap = examPaperStructuresReq.stream().collect(Collectors.toMap(SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO::getQuestionNo, v -> v));
        final List<Integer> questionNoReqList = examPaperStructuresReq.stream().map(SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO::getQuestionNo).collect(Collectors.toList());
        // Loads all non-deleted rows of the paper in question-number order; only those whose
        // number appears in the request are changed.
        final List<ExamPaperStructureBiz> examPaperStructureBizs = list(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .eq(ExamPaperStructureBiz::getPaperId, saveOrUpdateExamPaperStructureReq.getPaperId())
                .eq(ExamPaperStructureBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureBiz::getQuestionNo));
        // Filled as a side effect of the peek below. peek only runs because collect consumes the
        // stream, so this list is complete only after updateRecordList exists.
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = new ArrayList<>();
        // 需要保存的试卷结构数据
        final List<ExamPaperStructureBiz> updateRecordList = examPaperStructureBizs.stream().filter(examPaperStructureBiz -> questionNoReqList.contains(examPaperStructureBiz.getQuestionNo())).peek(examPaperStructureBiz -> {
            final SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO examPaperStructuresDTO = structureReqMap.get(examPaperStructureBiz.getQuestionNo());
            // The subject code from the request is written before validation; an unknown code
            // throws below, and the transaction rolls back.
            examPaperStructureBiz.setSubjectCode(examPaperStructuresDTO.getSubjectCode());

            // 根据学段id，科目id 获取对应的科目信息
            final Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get("subjects");
            // The subject must exist in the paper's xueduan/kemu catalog, otherwise the whole
            // batch fails.
            if (subjectsMap.get(examPaperStructuresDTO.getSubjectCode()) == null) {
                log.error("学段：{} 下的科目：{} 未包含需要保存的学科：{} ", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), examPaperStructuresDTO.getSubjectCode());
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_SUBJECTS_NULL);
            }
            final SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get(examPaperStructuresDTO.getSubjectCode());
            examPaperStructureBiz.setSubjectName(subjectQuestionListVO.getSubjectName());

            examPaperStructureBiz.setQuestionTypeCode(examPaperStructuresDTO.getQuestionTypeCode());

            // 根据题型集合，获取对应的题型名称
            final Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
            // A subject without a question-type map cannot take any type, so the batch fails.
            if (questionTypesMap == null) {
                log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), examPaperStructureBiz.getSubjectName());
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTIONS_NULL);
            }
            // The question type code must exist under that subject; its name is then copied onto
            // the row.
            if (questionTypesMap.get(examPaperStructuresDTO.getQuestionTypeCode()) == null) {
                log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), examPaperStructureBiz.getSubjectName(), examPaperStructuresDTO.getQuestionTypeCode());
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
            }

            examPaperStructureBiz.setQuestionTypeName(questionTypesMap.get(examPaperStructuresDTO.getQuestionTypeCode()).getQuestionTypeName());
            // 判断分值是否存在
            if (examPaperStructuresDTO.getScore() != null) {
                // The score is overwritten only when the request provides one; otherwise the
                // stored score stays. BigDecimal.valueOf(2.5) gives 2.5.
                examPaperStructureBiz.setScore(BigDecimal.valueOf(examPaperStructuresDTO.getScore()));
            }
            // 更新修改时间，更新人
            examPaperStructureBiz.setGmtModified(new Date());
            // Updater id and name come from the current user; gmtModified is set just above.
            examPaperStructureBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureBiz.setUpdateName(userInfo.getName());

            // Sub-structures are updated by the sub service against the same catalog response, and
            // the sub rows it returns feed the remote update request.
            examPaperStructureSubBizs.addAll(examPaperStructureSubService.updateStructureSubQuestionTypeAndScore(examPaperStructuresDTO.getExamPaperStructureSubs(),
                    xueduanGradeKemuTypesResponse, examPaperStructureBiz));
        }).collect(Collectors.toList());

        // Writes the changed rows by id. The recommend service then applies the same settings to
        // recommended structures and returns their update requests.
        updateBatchById(updateRecordList);
        // 批量保存试题学科题型
        final List<QuestionAddRequest> questionAddRequests = examPaperStructureRecommendService.batchSetUp(updateRecordList, examPaperBiz);

        // 批量保存选必修结构数据
        examStructureElectiveRequiredService.saveExamStructureElectiveRequired(saveOrUpdateExamPaperStructureReq);

        // The remote request lists parent rows first, then sub rows, then recommended rows. Codes
        // are parsed with Long.valueOf, so "12" becomes 12L, and a non-numeric code throws
        // NumberFormatException.
        final QuestionListAddRequest questionListAddRequest = new QuestionListAddRequest();
        final List<QuestionAddRequest> addRequestList = updateRecordList.stream().map(examPaperStructureBiz -> {
            final QuestionAddRequest questionAddRequest = new QuestionAddRequest();
            questionAddRequest.setTermCode(Long.valueOf(examPaperBiz.getXueduanCode()));
            questionAddRequest.setSubjectCode(Long.valueOf(examPaperStructureBiz.getSubjectCode()));
            questionAddRequest.setQuestionTypeCode(Long.valueOf(examPaperStructureBiz.getQuestionTypeCode()));
            questionAddRequest.setQuestionNumber(examPaperStructureBiz.getQuestionId());
            return questionAddRequest;
        }).collect(Collectors.toList());

        addRequestList.addAll(examPaperStructureSubBizs.stream().map(examPaperStructureSubBiz -> {
            final QuestionAddRequest questionAddRequest = new QuestionAddRequest();
            questionAddRequest.setTermCode(Long.valueOf(examPaperBiz.getXueduanCode()));
            questionAddRequest.setSubjectCode(Long.valueOf(examPaperStructureSubBiz.getSubjectCode()));
            questionAddRequest.setQuestionTypeCode(Long.valueOf(examPaperStructureSubBiz.getQuestionTypeCode()));
            questionAddRequest.setQuestionNumber(examPaperStructureSubBiz.getQuestionId());
            return questionAddRequest;
        }).collect(Collectors.toList()));

        // Recommended-structure requests from the recommend service go last in the list.
        addRequestList.addAll(questionAddRequests);
        questionListAddRequest.setAddRequestList(addRequestList);

        // 调用题库批量设置题目的学科题型
        long startTime = System.currentTimeMillis();
        // A failed remote update throws, so the local row, sub-structure and elective writes of
        // this transaction roll back.
        final com.syrirel.teach.commons.util.RestResponse<Boolean> restResponse = questionFeignApi.questionUpdate(questionListAddRequest);
        log.info("调用题库批量设置题目的学科、题型接口，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/feign/question/update/list", JSONObject.toJSONString(questionListAddRequest), JSONObject.toJSONString(restResponse), (System.currentTimeMillis() - startTime) / 1000.0);
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_PAPER_STRUCTURE_INSERT_FAIL);
        }
        log.info("批量设置题目的学科、题型，耗时：{}", (System.currentTimeMillis() - startTimeV2) / 1000.0);
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }

    /**
     * 调用题库结构编辑
     *
     * @param questionAddRequest
     * @return
     */
    @Override
    @XunkaoCacheLock(type = CacheEnum.USER_STRUCTURE_QUESTION_EDIT, structureId = "#questionAddRequest.questionNumber", paperId = "")
    @Transactional
    public RestResponse questionUpdate(QuestionAddRequest questionAddRequest) {
        // Finds the owning structure by question id, then falls back to the recommended structure
        // table when none is found.
        long startTime = System.currentTimeMillis();

        // 获取试题所属的试卷id
        ExamPaperStructureBiz examPaperStructureBiz = getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .eq(ExamPaperStructureBiz::getQuestionId, questionAddRequest.getQuestionNumber()));
        // 判断是否为推荐题目的结构
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = null;
        Long paperId;
        // These lookups do not filter on the delete flag, unlike most queries in this class.
        if (examPaperStructureBiz == null) {
            examPaperStructureRecommendBiz = examPaperStructureRecommendService.getOne(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                    .eq(ExamPaperStructureRecommendBiz::getQuestionId, questionAddRequest.getQuestionNumber()));
            paperId = examPaperStructureRecommendBiz == null ? null : examPaperStructureRecommendBiz.getPaperId();
        } else {
            paperId = examPaperStructureBiz.getPaperId();
        }
        // The question is unknown when neither table has it, or when the recommended row has no
        // paper id.
        if (paperId == null) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        // The paper's precise-teach flag chooses the question source sent with the update.
        final ExamPaperBiz examPaperBiz = examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>()
                .select(ExamPaperBiz::getPaperId, ExamPaperBiz::getLutiState, ExamPaperBiz::getSchoolId, ExamPaperBiz::getXueduanCode,
                        ExamPaperBiz::getKemuCode, ExamPaperBiz::getId, ExamPaperBiz::getPreciseTeach)
                .eq(ExamPaperBiz::getPaperId, paperId));
        if (examPaperBiz.getPreciseTeach()) {
            questionAddRequest.setQuestionSource((int) QuestionSource.PRECISE_TEACHING_PAPER_INPUT.getCode());
        } else {
            questionAddRequest.setQuestionSource((int) QuestionSource.JUANKU_PAPER_INPUT.getCode());
        }
        final UserInfoV2VO userInfo = userInfoService.getUserInfoV2();

        // The current user's id and name travel with the request to the remote update.
        questionAddRequest.setCurrentLoginUserId(userInfo.getUserId());
        questionAddRequest.setCurrentLoginUserName(userInfo.getName());
        // 调用题库接口，更新试题学科题型
        com.syrirel.teach.commons.util.RestResponse<QuestionUpdateVo> restResponse = questionFeignApi.questionUpdate(questionAddRequest);
        log.debug("调用题库试题编辑接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/question/update", JSONObject.toJSONString(questionAddRequest), JSONObject.toJSONString(restResponse));
        log.info("调用题库试题编辑接口，地址：{}，耗时：{}", "/tiku/feign/question/update", (System.currentTimeMillis() - startTime) / 1000.0);
        // A failed remote update returns its message before any local write.
        if (restResponse.getCode() != 0) {
            log.error("调用题库试题编辑接口失败，接口：{}，参数：{}，返回：{}", "/tiku/feign/question/update", JSONObject.toJSONString(questionAddRequest), JSONObject.toJSONString(restResponse));
            return RestResponse.fail(restResponse.getMsg());
        }

        // updateStructure returns at once when the question is recommended (null structure). The
        // recommend service then receives both rows and decides what to update.
        this.updateStructure(restResponse.getData(), examPaperStructureBiz, examPaperBiz, questionAddRequest.getSubjectCode(), questionAddRequest.getQuestionTypeCode());
        examPaperStructureRecommendService.updateRecommendStructure(restResponse.getData(), examPaperStructureRecommendBiz, examPaperStructureBiz, examPaperBiz, questionAddRequest.getSubjectCode(), questionAddRequest.getQuestionTypeCode());
        return RestResponse.success(RestResponse.RES_SUCCESS);
    }

    /**
     * Returns an empty list for null or empty input without querying.
     */
    @Override
    public List<ExamPaperStructuresVO> listExamPaperStructureByQuestionIds(List<Long> questionIds) {
        if (CollectionUtils.isEmpty(questionIds)) {
            return new ArrayList<>();
        }
        // Matches non-deleted rows whose question id is in the list; ids with no row produce no
        // entry.
        final List<ExamPaperStructureBiz> paperStructureBizs = list(new LambdaQueryWrapper<ExamPaperStructureBiz>().in(ExamPaperStructureBiz::getQuestionId, questionIds).eq(ExamPaperStructureBiz::getDelFlag, false));

        // One batched lookup of sub-structures, keyed by parent structure id, for all matched
        // rows.
        final Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap(paperStructureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList()));
        return paperStructureBizs.stream().map(examPaperStructureBiz -> {
            final ExamPaperStructuresVO examPaperStructuresVO = new ExamPaperStructuresVO();
            BeanUtils.copyProperties(examPaperStructureBiz, examPaperStructuresVO);
            // Structures without sub rows get an empty list, never null.
            examPaperStructuresVO.setExamPaperStructureSubVOList(Optional.ofNullable(structureSubMap.get(examPaperStructureBiz.getStructureId())).map(examPaperStructureSubBizs -> examPaperStructureSubBizs.stream().map(examPaperStructureSubBiz -> {
                        final ExamPaperStructuresVO.ExamPaperStructureSubVO examPaperStructureSubVO = new ExamPaperStructuresVO.ExamPaperStructureSubVO();
                        BeanUtils.copyProperties(examPaperStructureSubBiz, examPaperStructureSubVO);
                        return examPaperStructureSubVO;
                    }).collect(Collectors.toList())).orElse(new ArrayList<>()));

            return examPaperStructuresVO;
        }).collect(Collectors.toList());
    }

    @Override
    public List<ExamPaperStructureBiz> nextQuestion(Long structureId) {

        // Reads the paper and question number of the given structure; an unknown or deleted
        // structure gives an empty list.
        ExamPaperStructureBiz examPaperStructureBiz = getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>().select(ExamPaperStructureBiz::getPaperId, ExamPaperStructureBiz::getQuestionNo).eq(ExamPaperStructureBiz::getStructureId, structureId).eq(ExamPaperStructureBiz::getDelFlag, false));
        if (examPaperStructureBiz == null) {
            return new ArrayList<>();
        }
        // Returns every later non-deleted row of the same paper in question-number order; the
        // first element is the immediate next question.
        return list(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .select(ExamPaperStructureBiz::getStructureId, ExamPaperStructureBiz::getQuestionNo, ExamPaperStructureBiz::getQuestionId, ExamPaperStructureBiz::getSubjectCode,
                        ExamPaperStructureBiz::getQuestionTypeCode)
                .eq(ExamPaperStructureBiz::getPaperId, examPaperStructureBiz.getPaperId())
                .gt(ExamPaperStructureBiz::getQuestionNo, examPaperStructureBiz.getQuestionNo())
                .eq(ExamPaperStructureBiz::getDelFlag, false)
                .orderByAsc(ExamPaperStructureBiz::getQuestionNo));
    }

    @Override
    public RestResponse<QuestionDetailV2VO> questionDetail(Long questionId) {

        // 根据题目id获取题目详情
        com.syrirel.teach.commons.util.RestResponse<QuestionDetailResponseVO> restResponse = questionFeignApi.questionDetail(questionId);
        // A failed detail call returns the remote message before any tag lookup.
        log.debug("调用题库试题详情接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetail", questionId, JSONObject.toJSONString(restResponse));
        if (restResponse.getCode() != 0) {
            log.error("调用题库试题详情接口，接口：{}，参数：{}，错误：{}", "/tiku/feign/question/questionDetail", questionId, JSONObject.toJSONString(restResponse));
            return RestResponse.fail(restResponse.getMsg());
        }
        final QuestionDetailResponseVO questionDetailResponseVO = restResponse.getData();
        final List<Long> questionIds = new ArrayList<>();
        // The tag request covers the question itself plus all its non-null child ids.
        questionIds.add(questionId);
        // 获取所有子题目id
        Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(subQuestionDetailVOs -> questionIds.addAll(subQuestionDetailVOs.stream().map(QuestionDetailResponseVO::getQuestionNum).filter(Objects::nonNull).collect(Collectors.toList())));

        // 根据题目id，获取标注信息
        com.syrirel.teach.commons.util.RestResponse<Map<Long, QuestionTagDetailVO>> tagDetailResponse = labelFeign.questionTagDetails(questionIds);
        log.debug("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，返回：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(tagDetailResponse));
        // A tag service failure fails the request.
        if (tagDetailResponse.getCode() != 0) {
            log.error("获取题目标注详情列表请求标签系统接口，地址：{}，参数：{}，错误：{}", "/v1/openApi/questionTagDetails", JSONObject.toJSONString(questionIds), JSONObject.toJSONString(tagDetailResponse));
            return RestResponse.fail(tagDetailResponse.getMsg());
        }

        final Map<Long, QuestionTagDetailVO> tagDetailVOMap = tagDetailResponse.getData();

        final QuestionDetailV2VO questionDetailV2VO = new QuestionDetailV2VO();
        TikuQuestionDetailVO tikuQuestionDetailVO = new TikuQuestionDetailVO();
        BeanUtils.copyProperties(questionDetailResponseVO, tikuQuestionDetailVO);
        // The parent's tag is looked up by the requested question id.
        Optional.ofNullable(tagDetailVOMap.get(questionId)).ifPresent(questionTagDetailVO -> tikuQuestionDetailVO.setQuestionTagDetailVO(questionTagDetailVO));
        questionDetailV2VO.setTikuQuestionDetailVO(tikuQuestionDetailVO);

        // 根据questionId 查询是否属于试卷结构，或者是否属于推荐试题结构
        final List<ExamPaperStructuresVO> examPaperStructuresVOS = listExamPaperStructureByQuestionIds(Collections.singletonList(questionId));
        // 不存在试卷结构时按推荐结构处理
        if (CollectionUtils.isEmpty(examPaperStructuresVOS)) {
            // When no structure row holds this question, the recommended-question path builds the
            // response, including its own "next" question.
            return examPaperStructureRecommendService.nextQuestion(questionDetailV2VO, questionDetailResponseVO, questionId);
        } else {
            // Indexed by question id; more than one non-deleted row with this question id makes
            // toMap throw.
            final Map<Long, ExamPaperStructuresVO> paperStructuresVOMap = examPaperStructuresVOS.stream().collect(Collectors.toMap(ExamPaperStructuresVO::getQuestionId, v -> v));

            Optional.ofNullable(paperStructuresVOMap.get(questionId)).ifPresent(examPaperStructuresVO -> tikuQuestionDetailVO.setScore(examPaperStructuresVO.getScore() != null ? examPaperStructuresVO.getScore().doubleValue() : null));
            // Child scores come from the sub rows whose question number equals the child's
            // compositeNo. For example, compositeNo 3 takes sub row 3's score; if several sub rows
            // match, the last one wins.
            Optional.ofNullable(questionDetailResponseVO.getChildrenList()).ifPresent(questionDetailResponseVOS -> tikuQuestionDetailVO.setChildrenList(questionDetailResponseVOS.stream().map(questionDetailResponseChildVO -> {
                final TikuQuestionDetailVO tikuQuestionDetailVOSub = new TikuQuestionDetailVO();
                BeanUtils.copyProperties(questionDetailResponseChildVO, tikuQuestionDetailVOSub);
                Optional.ofNullable(tagDetailVOMap.get(tikuQuestionDetailVOSub.getQuestionNum())).ifPresent(tikuQuestionDetailVOSub::setQuestionTagDetailVO);
                Optional.ofNullable(paperStructuresVOMap.get(questionDetailResponseVO.getQuestionNum())).ifPresent(examPaperStructuresVO -> Optional.ofNullable(examPaperStructuresVO.getExamPaperStructureSubVOList()).ifPresent(examPaperStructureSubVOS -> examPaperStructureSubVOS.stream().filter(examPaperStructureSubVO -> Objects.equals(examPaperStructureSubVO.getQuestionNo(), questionDetailResponseChildVO.getCompositeNo())).forEach(examPaperStructureSubVO -> tikuQuestionDetailVOSub.setScore(examPaperStructureSubVO.getScore() != null ? examPaperStructureSubVO.getScore().doubleValue() : null))));
                return tikuQuestionDetailVOSub;
            }).collect(Collectors.toList())));
            // "Next" comes from the first later structure of the same paper, after the first
            // returned structure.
            final List<ExamPaperStructureBiz> examPaperStructureBizs = nextQuestion(examPaperStructuresVOS.get(0).getStructureId());
            if (CollectionUtils.isNotEmpty(examPaperStructureBizs)) {
                questionDetailV2VO.setNextQuestionId(examPaperStructureBizs.get(0).getQuestionId());
                questionDetailV2VO.setNextSubjectCode(examPaperStructureBizs.get(0).getSubjectCode());
                questionDetailV2VO.setNextQuestionTypeCode(examPaperStructureBizs.get(0).getQuestionTypeCode());
            }
            return RestResponse.success(questionDetailV2VO);
        }
    }

    /**
     * 调用题目编辑结构试题学科题型
     *
     * @param questionUpdateVo
     * @param paperStructureBiz
     * @param subjectCode
     * @param questionTypeCode
     */
    private void updateStructure(QuestionUpdateVo questionUpdateVo, ExamPaperStructureBiz paperStructureBiz, ExamPaperBiz examPaperBiz, Long subjectCode, Long questionTypeCode) {
        // Does nothing for recommended questions, which have no structure row.
        if (paperStructureBiz == null) {
            return;
        }
        final UserInfoV2VO userInfo = userInfoService.getUserInfoV2();

        // 获取学段年级科目所有题型
        final RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = examPaperService.getXueduanGradeKemuTypesMap(examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null);
        // A catalog failure throws, which rolls back the calling transaction.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            log.error("获取试卷对应的学段年级科目题型数据失败，参数：xueduanCode：{}，kemuCode:{}，返回：{}", examPaperBiz.getXueduanCode(), examPaperBiz.getKemuCode(), JSONObject.toJSONString(xueduanGradeKemuTypesResponse));
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(xueduanGradeKemuTypesResponse.getCode()));
        }
        final Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();

        // 根据学段id，科目id 获取对应的科目信息
        final Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get("subjects");
        // Subject and question type codes are stored as strings of the Long values and must match
        // catalog keys in that form, e.g. 12L is looked up as "12".
        paperStructureBiz.setSubjectCode(String.valueOf(subjectCode));
        SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get(String.valueOf(subjectCode));
        // An unknown subject throws before the row is written.
        if (subjectQuestionListVO == null) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
        }
        paperStructureBiz.setSubjectName(subjectQuestionListVO.getSubjectName());

        // 根据题型集合，获取对应的题型名称
        paperStructureBiz.setQuestionTypeCode(String.valueOf(questionTypeCode));
        final Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
        if (questionTypesMap == null) {
            log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), paperStructureBiz.getSubjectName());
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTIONS_NULL);
        }
        // The question type must exist under the chosen subject, otherwise this throws.
        if (questionTypesMap.get(String.valueOf(questionTypeCode)) == null) {
            log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get("xueduanName"), xueduanGradeKemuTypesMap.get("kemuName"), paperStructureBiz.getSubjectName(), questionTypeCode);
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
        }
        paperStructureBiz.setQuestionTypeName(questionTypesMap.get(String.valueOf(questionTypeCode)).getQuestionTypeName());
        // 更新编辑状态和修改时间
        paperStructureBiz.setQuestionIsEdit(true);
        // Marks the row as edited and stamps the current user and time.
        paperStructureBiz.setGmtModified(new Date());
        paperStructureBiz.setUpdateUser(userInfo.getUserId());
        paperStructureBiz.setUpdateName(userInfo.getName());

        // 样题为组合题，修改为普通题
        if (CollectionUtils.isEmpty(questionUpdateVo.getChildrenQuestionNumberList())) {
            // The flag becomes 1 when the update result has no child question numbers, and 2
            // otherwise.
            paperStructureBiz.setCompositeFlag(1);
        } else {
            // 普通题修改为组合题
            paperStructureBiz.setCompositeFlag(2);
        }

        // The row is written before its sub rows are replaced with the new child question numbers.
        updateById(paperStructureBiz);
        //更新对应的试题结构子表
        examPaperStructureSubService.updateStructureSubByParentStructureId(paperStructureBiz, questionUpdateVo.getChildrenQuestionNumberList());

        // A failed log write throws, so the structure update of the calling transaction rolls back
        // as well. The account is parsed with Long.valueOf.
        final RestResponse restResponse = examPaperOpLogService.savePaperOpLog(paperStructureBiz.getPaperId(), OpType.EDIT_SHITI.getOpType(), OpType.EDIT_SHITI.getOpName(), Long.valueOf(userInfo.getAccount()), paperStructureBiz.getQuestionId(), "试题ID:" + paperStructureBiz.getQuestionId());
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(restResponse.getCode()));
        }
    }

    /**
     * Marks a question as tagged, then lifts the flag to the parent structure once every child of
     * that parent is tagged. Structure rows come first, with recommended structures as the
     * fallback.
     */
    private void updateStructureTaggingState(UserInfoV2VO userInfo, Long questionId) {
        ExamPaperStructureBiz examPaperStructureBiz;
        // Looks the question up as a parent structure first; this query has no delete-flag filter.
        examPaperStructureBiz = getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                .select(ExamPaperStructureBiz::getQuestionId, ExamPaperStructureBiz::getSubjectCode, ExamPaperStructureBiz::getPaperId, ExamPaperStructureBiz::getTaggingState, ExamPaperStructureBiz::getStructureId)
                .eq(ExamPaperStructureBiz::getQuestionId, questionId));
        // If the question is a child, its sub row is marked tagged and the parent structure is
        // loaded in its place.
        if (examPaperStructureBiz == null) {
            ExamPaperStructureSubBiz examPaperStructureSubBiz = examPaperStructureSubService.getOne(new LambdaQueryWrapper<ExamPaperStructureSubBiz>()
                    .select(ExamPaperStructureSubBiz::getParentStructureId, ExamPaperStructureSubBiz::getTaggingState, ExamPaperStructureSubBiz::getQuestionId)
                    .eq(ExamPaperStructureSubBiz::getQuestionId, questionId));
            examPaperStructureBiz = Optional.ofNullable(examPaperStructureSubBiz).map(examPaperStructureSubBiz1 -> {
                examPaperStructureSubService.update(new LambdaUpdateWrapper<ExamPaperStructureSubBiz>()
                        .set(ExamPaperStructureSubBiz::getTaggingState, true)
                        .set(ExamPaperStructureSubBiz::getGmtModified, new Date())
                        .set(ExamPaperStructureSubBiz::getUpdateName, userInfo.getName())
                        .set(ExamPaperStructureSubBiz::getUpdateUser, userInfo.getUserId())
                        .eq(ExamPaperStructureSubBiz::getQuestionId, questionId));
                return getOne(new LambdaQueryWrapper<ExamPaperStructureBiz>()
                        .select(ExamPaperStructureBiz::getQuestionId, ExamPaperStructureBiz::getSubjectCode, ExamPaperStructureBiz::getPaperId, ExamPaperStructureBiz::getTaggingState, ExamPaperStructureBiz::getStructureId)
                        .eq(ExamPaperStructureBiz::getStructureId, examPaperStructureSubBiz1.getParentStructureId()));
            }).orElse(null);
        }
        // The parent stays untagged while any non-deleted child is untagged (UN_DRAW value or
        // null). For example, three children with two tagged gives count 1, so the method returns
        // early.
        if (examPaperStructureBiz != null) {

            int count = examPaperStructureSubService.count(new LambdaQueryWrapper<ExamPaperStructureSubBiz>().eq(ExamPaperStructureSubBiz::getParentStructureId, examPaperStructureBiz.getStructureId())
                    .eq(ExamPaperStructureSubBiz::getDelFlag, false)
                    .and(wrapper -> wrapper.eq(ExamPaperStructureSubBiz::getTaggingState, DrawEnum.UN_DRAW.getOpType().shortValue()).or().isNull(ExamPaperStructureSubBiz::getTaggingState)));
            if (count > 0) {
                return;
            }
            // The old state is read before the update; it chooses whether the log entry is ADD_TAG
            // (was untagged) or EDIT_TAG.
            boolean taggingState = examPaperStructureBiz.getTaggingState();
            update(new LambdaUpdateWrapper<ExamPaperStructureBiz>()
                    .set(ExamPaperStructureBiz::getTaggingState, true)
                    .set(ExamPaperStructureBiz::getGmtModified, new Date())
                    .set(ExamPaperStructureBiz::getUpdateName, userInfo.getName())
                    .set(ExamPaperStructureBiz::getUpdateUser, userInfo.getUserId())
                    .eq(ExamPaperStructureBiz::getQuestionId, examPaperStructureBiz.getQuestionId()));
            if (!taggingState) {
                // 记录试卷操作日志
                examPaperOpLogService.savePaperOpLog(examPaperStructureBiz.getPaperId(), OpType.ADD_TAG.getOpType(), OpType.ADD_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), questionId, "题目ID:" + questionId);
            } else {
                // 记录试卷操作日志
                examPaperOpLogService.savePaperOpLog(examPaperStructureBiz.getPaperId(), OpType.EDIT_TAG.getOpType(), OpType.EDIT_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), questionId, "题目ID:" + questionId);
            }
            // Returns here so a structure hit never falls through to the recommended-structure
            // tables.
            return;
        }
        // The fallback searches non-deleted recommended structures by question id.
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = examPaperStructureRecommendService.getOne(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                .select(ExamPaperStructureRecommendBiz::getRecommendStructureId, ExamPaperStructureRecommendBiz::getTaggingState, ExamPaperStructureRecommendBiz::getQuestionId,
                        ExamPaperStructureRecommendBiz::getPaperId)
                .eq(ExamPaperStructureRecommendBiz::getQuestionId, questionId)
                .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));

        // If the question is a child of a recommended structure, its sub row is marked tagged and
        // the parent recommended structure is used instead.
        examPaperStructureRecommendBiz = Optional.ofNullable(examPaperStructureRecommendBiz).orElseGet(() -> {
            ExamPaperStructureSubRecommendBiz structureSubRecommendBiz = examPaperStructureSubRecommendService.getOne(new LambdaQueryWrapper<ExamPaperStructureSubRecommendBiz>()
                    .select(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId)
                    .eq(ExamPaperStructureSubRecommendBiz::getQuestionId, questionId));
            return Optional.ofNullable(structureSubRecommendBiz).map(examPaperStructureSubRecommendBiz -> {
                examPaperStructureSubRecommendService.update(new LambdaUpdateWrapper<ExamPaperStructureSubRecommendBiz>()
                        .set(ExamPaperStructureSubRecommendBiz::getTaggingState, true)
                        .set(ExamPaperStructureSubRecommendBiz::getGmtModified, new Date())
                        .set(ExamPaperStructureSubRecommendBiz::getUpdateName, userInfo.getName())
                        .set(ExamPaperStructureSubRecommendBiz::getUpdateUser, userInfo.getUserId())
                        .eq(ExamPaperStructureSubRecommendBiz::getQuestionId, questionId));
                return examPaperStructureRecommendService.getOne(new LambdaQueryWrapper<ExamPaperStructureRecommendBiz>()
                        .select(ExamPaperStructureRecommendBiz::getRecommendStructureId, ExamPaperStructureRecommendBiz::getTaggingState, ExamPaperStructureRecommendBiz::getQuestionId,
                        ExamPaperStructureRecommendBiz::getPaperId)
                        .eq(ExamPaperStructureRecommendBiz::getRecommendStructureId, structureSubRecommendBiz.getParentRecommendStructureId())
                        .eq(ExamPaperStructureRecommendBiz::getDelFlag, false));

            }).orElse(null);
        });
        // The question was found in none of the four tables, so this throws.
        if (examPaperStructureRecommendBiz == null) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }

        // Same rule as for structures: any untagged child keeps the recommended parent untouched.
        int count = examPaperStructureSubRecommendService.count(new LambdaQueryWrapper<ExamPaperStructureSubRecommendBiz>()
                .eq(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId, examPaperStructureRecommendBiz.getRecommendStructureId())
                .eq(ExamPaperStructureSubRecommendBiz::getDelFlag, false)
                .and(wrapper -> wrapper.eq(ExamPaperStructureSubRecommendBiz::getTaggingState, DrawEnum.UN_DRAW.getOpType().shortValue()).or().isNull(ExamPaperStructureSubRecommendBiz::getTaggingState)));
        if (count > 0) {
            return;
        }
        // The previous flag decides between ADD_TAG and EDIT_TAG logging after the parent is
        // marked tagged.
        Boolean taggingState = examPaperStructureRecommendBiz.getTaggingState();
        examPaperStructureRecommendService.update(new LambdaUpdateWrapper<ExamPaperStructureRecommendBiz>()
                .set(ExamPaperStructureRecommendBiz::getTaggingState, true)
                .set(ExamPaperStructureRecommendBiz::getGmtModified, new Date())
                .set(ExamPaperStructureRecommendBiz::getUpdateName, userInfo.getName())
                .set(ExamPaperStructureRecommendBiz::getUpdateUser, userInfo.getUserId())
                .eq(ExamPaperStructureRecommendBiz::getRecommendStructureId, examPaperStructureRecommendBiz.getRecommendStructureId()));
        if (!taggingState) {
            // 记录试卷操作日志
            examPaperOpLogService.savePaperOpLog(examPaperStructureRecommendBiz.getPaperId(), OpType.ADD_TAG.getOpType(), OpType.ADD_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureRecommendBiz.getQuestionId(), "题目ID:" + examPaperStructureRecommendBiz.getQuestionId());
        } else {
            // 记录试卷操作日志
            examPaperOpLogService.savePaperOpLog(examPaperStructureRecommendBiz.getPaperId(), OpType.EDIT_TAG.getOpType(), OpType.EDIT_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureRecommendBiz.getQuestionId(), "题目ID:" + examPaperStructureRecommendBiz.getQuestionId());
        }
    }
}
