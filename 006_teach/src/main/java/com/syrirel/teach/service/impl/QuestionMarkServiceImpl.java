/*
 * Serves question tagging. It reads question details from a remote question bank for a whole draw
 * or for one question, saves a tag for one question, and closes a draw once every question and
 * recommended question in it is tagged. Each flow reads local structure rows through mappers and
 * services, calls a remote feign client, and returns the remote response as soon as its code is
 * non-zero. addMark and tagedQuestion run in transactions, and tagedQuestion marks its transaction
 * rollback-only when the remote put-away call fails. viewV2 merges the remote tag details with
 * position data from the structure service.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.commons.enums.QuestionSource;
import com.syrirel.teach.commons.enums.TaggingState;
import com.syrirel.teach.feign.TikuQuestionFeign;
import com.syrirel.teach.model.vo.QuestionMarkDetailV3VO;
import com.syrirel.teach.model.vo.TikuQuestionDetailResponseVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamKemuDrawBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureBizMapper;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.QuestionMarkService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teacher.feiginclient.QuestionMarkFeignApi;
import com.syrirel.teacher.model.questionmark.request.AddQuestionMarkDto;
import com.syrirel.teacher.model.questionmark.request.TiKuManagePutWayRequestDTO;
import com.syrirel.teacher.model.questionmark.vo.QuestionMarkDetailV2Vo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class QuestionMarkServiceImpl implements QuestionMarkService {

    private static final Logger log = LoggerFactory.getLogger(QuestionMarkServiceImpl.class);

    @Autowired
    private ExamKemuDrawBizMapper examKemuDrawBizMapper;
    /**
     * Remote client used only to fetch question details, either in a batch or for one question.
     */
    @Autowired
    private TikuQuestionFeign tikuQuestionFeign;
    /**
     * Remote client used to save a tag, put questions on shelf and read tag details.
     */
    @Autowired
    private QuestionMarkFeignApi questionMarkFeignApi;
    @Autowired
    private ExamPaperService examPaperService;
    @Autowired
    private ExamPaperStructureService examPaperStructureService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private ExamPaperStructureBizMapper examPaperStructureBizMapper;
    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;
    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;

    /**
     * 根据抽调id获取所有题目详情
     * @param drawId
     * @return
     */
    @Override
    public RestResponse<List<TikuQuestionDetailResponseVO>> questionDetailList(Long drawId) {
        // Each row pairs a question id with its question number in the draw.
        List<ExamPaperStructureBiz> questionNoAndIds = examKemuDrawBizMapper.getQuestionNoAndQuestionIds(drawId);
        // All ids are sent to the remote service in one batch call.
        List<Long> questionIds = questionNoAndIds.stream().map(ExamPaperStructureBiz::getQuestionId).collect(Collectors.toList());
        RestResponse<List<TikuQuestionDetailResponseVO>> restResponse = tikuQuestionFeign.questionDetailList(questionIds);
        // A non-zero code is passed back unchanged, and no numbering or sorting is done.
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        List<TikuQuestionDetailResponseVO> list = restResponse.getData();

        //为list中每个对象设置questionNo
        Map<Long, Integer> map = new HashMap<>(questionNoAndIds.size());
        // If a question id appears twice, the later row's number wins, because put overwrites.
        for (ExamPaperStructureBiz examPaperStructureBiz : questionNoAndIds) {
            map.put(examPaperStructureBiz.getQuestionId(), examPaperStructureBiz.getQuestionNo());
        }
        // Remote items are matched by getQuestionNum against the local question ids, and an item
        // with no match gets a null number.
        list.forEach(s -> s.setQuestionNo(map.get(s.getQuestionNum())));
        //list根据questionNo排序
        list.sort(Comparator.comparing(TikuQuestionDetailResponseVO::getQuestionNo,
                Comparator.nullsLast(Comparator.naturalOrder())));
        return RestResponse.success(list);
    }

    /**
     * 根据题目id查询质量标注详情
     * @param questionId 题目id
     * @param status 不为0时，先通过getNextId查出对应题目id再查询
     * @return
     */
    @Override
    public RestResponse<TikuQuestionDetailResponseVO> questionDetail(Long questionId,Integer status) {
        // Any non-zero status makes getNextId resolve the id first. If that query returns no rows,
        // the given id is kept.
        if (status != 0) {
            List<ExamPaperStructureBiz> list = examKemuDrawBizMapper.getNextId(questionId, status);
            if (list.size() > 0) {
                questionId = list.get(0).getQuestionId();
            }
        }
        RestResponse<TikuQuestionDetailResponseVO> restResponse = tikuQuestionFeign.questionDetail(questionId);
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        TikuQuestionDetailResponseVO tikuQuestionDetailResponseVO = restResponse.getData();
        //把题号和试题的总数也返回
        tikuQuestionDetailResponseVO.setQuestionNo(examKemuDrawBizMapper.getQuersonNoByQuestionId(questionId));
        tikuQuestionDetailResponseVO.setTotal(examPaperStructureService.getAllQuestionNumberByQuestionId(questionId).intValue());
        return RestResponse.success(tikuQuestionDetailResponseVO);
    }


    /**
     * 质量标注记录
     * @param addQuestionMarkDto
     * @return
     */
    @Override
    @Transactional
    public RestResponse<?> addMark(AddQuestionMarkDto addQuestionMarkDto) {

        // Fetched first, because the DTO and the operation log both need this user's id, name and
        // account.
        UserInfoVO userInfo = userInfoService.getUserInfo();

        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = null;
        boolean isRecommend = false;
        // Loads only the three columns the rest of the method reads.
        ExamPaperStructureBiz examPaperStructureBiz =
                examPaperStructureService.findByQuestionId(addQuestionMarkDto.getQuestionNumber(),
                        Arrays.asList("paper_id", "question_id", "subject_code"));
        Long paperId = null;
        // When the question has no row in the paper structure, it is handled as a recommended
        // question. Its tagging_state and id are also loaded, because
        // examPaperStructureRecommendService.addMark receives this object later.
        if (examPaperStructureBiz == null) {
            isRecommend = true;
            examPaperStructureRecommendBiz =
                    examPaperStructureRecommendService.findByQuestionId(addQuestionMarkDto.getQuestionNumber(),
                            Arrays.asList("paper_id", "question_id", "subject_code", "tagging_state", "id"));
            paperId = examPaperStructureRecommendBiz.getPaperId();
        } else {
            paperId = examPaperStructureBiz.getPaperId();
        }

        // Only the precise-teach flag is read here, and it picks the question source sent to the
        // remote save.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId(paperId
                , Arrays.asList("precise_teach", "tagging_state"));

        if (examPaperBiz.getPreciseTeach()) {
            addQuestionMarkDto.setQuestionSource((int) QuestionSource.PRECISE_TEACHING_PAPER_INPUT.getCode());
        } else {
            addQuestionMarkDto.setQuestionSource((int) QuestionSource.JUANKU_PAPER_INPUT.getCode());
        }
        addQuestionMarkDto.setCurrentLoginUserId(userInfo.getUserId());
        addQuestionMarkDto.setCurrentLoginUserName(userInfo.getName());

        // The remote save runs before any local update, so a failed save returns early and leaves
        // local tagging state unchanged.
        RestResponse restResponse = questionMarkFeignApi.addMark(addQuestionMarkDto);
        log.info("\u6807\u6ce8\u4fdd\u5b58\u8c03\u7528\u9898\u5e93\u63a5\u53e3\uff0c\u5730\u5740\uff1a{}\uff0c\u53c2\u6570\uff1a{}\uff0c\u8fd4\u56de\uff1a{}", "/tiku/feign/question/mark/save",
                JSONObject.toJSONString(addQuestionMarkDto),
                JSONObject.toJSONString(restResponse));
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        // 补充标注状态
        if (isRecommend) {
            // Recommended questions get their tag state updated in their own table and get no
            // paper operation log.
            examPaperStructureRecommendService.addMark(examPaperStructureRecommendBiz);
        } else {
            // The update returns the number of affected rows. A positive count is logged as a new
            // tag, and zero is logged as an edit of an existing tag.
            int num = examKemuDrawBizMapper.updateTaggingStateByQusetionId(addQuestionMarkDto.getQuestionNumber());

            // 本次操作插入标签了
            if (num > 0) {
                // 试卷操作日志（记录标签）
                examPaperOpLogService.savePaperOpLog(examPaperStructureBiz.getPaperId(), OpType.ADD_TAG.getOpType(),
                        OpType.ADD_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureBiz.getQuestionId(),
                        "\u9898\u76eeID:" + examPaperStructureBiz.getQuestionId());
            } else {
                // 修改标签
                examPaperOpLogService.savePaperOpLog(examPaperStructureBiz.getPaperId(), OpType.EDIT_TAG.getOpType(),
                        OpType.EDIT_TAG.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperStructureBiz.getQuestionId(),
                        "\u9898\u76eeID:" + examPaperStructureBiz.getQuestionId());
            }
        }
        return restResponse;
    }

    @Override
    @Transactional
    public com.syrirel.teach.commons.util.RestResponse<String> tagedQuestion(Long drawId) {
        long startTime = System.currentTimeMillis();
        ExamKemuDrawBiz examKemuDrawBiz = examKemuDrawBizMapper.getExamPaperStructureByDrawId(drawId);
        // The stored state is compared as a Long, so the enum's value is cast before equals. A
        // draw that is already finished cannot be finished again.
        if (examKemuDrawBiz.getTaggingState().equals((long) TaggingState.FINISHED.getTaggingState())) {
            return com.syrirel.teach.commons.util.RestResponse.fail("\u5f53\u524d\u6807\u6ce8\u5df2\u5b8c\u6210\uff0c\u65e0\u6cd5\u66f4\u65b0");
        }
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // A draw closes only when none of its own questions is left untagged.
        if (examKemuDrawBizMapper.countDrawNoTaggingQuestions(drawId) > 0) {
            return com.syrirel.teach.commons.util.RestResponse.fail("\u90e8\u5206\u9898\u76ee\u7684\u6807\u6ce8\u5c1a\u672a\u5b8c\u6210");
        }
        // Reads every structure row of the paper and subject. The structure ids feed the
        // recommended-question check, and the question ids feed the put-away request.
        List<ExamPaperStructureBiz> structureBizs =
                examPaperStructureService.dynamicColumnsFindByPaperIdAndSubjectCode(examKemuDrawBiz.getExamPaperId(),
                        examKemuDrawBiz.getSubjectCode(), Arrays.asList("question_id", "structure_id"));
        // Recommended questions under these structure ids must also be fully tagged before the
        // draw can close.
        if (examPaperStructureRecommendService.countDrawNoTaggingQuestions(structureBizs.stream().map(ExamPaperStructureBiz::getStructureId)
                .collect(Collectors.toList())) > 0) {
            return com.syrirel.teach.commons.util.RestResponse.fail("\u90e8\u5206\u63a8\u8350\u8bd5\u9898\u6807\u6ce8\u5c1a\u672a\u5b8c\u6210");
        }
        // 更新当前状态为完成
        examKemuDrawBizMapper.updateDrawFinish(drawId);


        TiKuManagePutWayRequestDTO dto = new TiKuManagePutWayRequestDTO();
        dto.setType(1);
        // Loads the full paper, because updateExamPaperAutoWarehousingAndShelves may persist it
        // below.
        ExamPaperBiz examPaperBiz = examPaperService.getExamPaperByPaperId(examKemuDrawBiz.getExamPaperId());
        if (examPaperBiz.getPreciseTeach()) {
            dto.setQuestionSource((int) QuestionSource.PRECISE_TEACHING_PAPER_INPUT.getCode());
        } else {
            dto.setQuestionSource((int) QuestionSource.JUANKU_PAPER_INPUT.getCode());
        }
        dto.setQuestionIds(structureBizs.stream().map(ExamPaperStructureBiz::getQuestionId).collect(Collectors.toList()));
        dto.setCurrentLoginUserId(userInfo.getUserId());
        dto.setCurrentLoginUserName(userInfo.getName());
        long startTime2 = System.currentTimeMillis();
        // One call puts every question of the paper and subject on shelf.
        RestResponse<Boolean> response = questionMarkFeignApi.questionPutWay(dto);
        log.info("\u8bd5\u9898\u6279\u91cf\u4e0a\u67b6\u8c03\u7528\u9898\u5e93\u63a5\u53e3\uff0c\u5730\u5740\uff1a{}\uff0c\u53c2\u6570\uff1a{}\uff0c\u8fd4\u56de\uff1a{}\uff0c\u8017\u65f6\uff1a{}", "/tiku/feign/question/mark/putAway",
                JSONObject.toJSONString(dto),
                JSONObject.toJSONString(response), (System.currentTimeMillis() - startTime2) / 1000.0);
        if (response.getCode() != 0) {
            // The failure is returned as a normal response rather than thrown. Only the
            // rollback-only flag undoes the draw's finish update.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return com.syrirel.teach.commons.util.RestResponse.fail(response.getMsg());
        }

        // 判断所有的题目都已完成
        if (examKemuDrawBizMapper.countNoTaggingQuesiton(drawId) < 1) {
            examPaperBiz.setTaggingState(TaggingState.FINISHED.getTaggingState());
            examPaperService.updateExamPaperAutoWarehousingAndShelves(examPaperBiz);
        }

        // Elapsed time is logged in seconds, so 2350 ms is logged as 2.35.
        log.info("\u8bd5\u9898\u6807\u6ce8\u5b8c\u6210\u63a5\u53e3\u8017\u65f6\uff1a{}",(System.currentTimeMillis() - startTime) / 1000.0);
        return com.syrirel.teach.commons.util.RestResponse.success("");
    }

    /**
     * 上下题(通过questionNumber)
     *
     * @param questionNumber
     * @return
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<QuestionMarkDetailV3VO> viewV2(Long questionNumber) {
        long startTime = System.currentTimeMillis();
        // Fetches the tag details first and returns that call's message if it fails.
        RestResponse<QuestionMarkDetailV2Vo> restResponse = questionMarkFeignApi.viewV2(questionNumber);
        if (restResponse.getCode() != 0) {
            return com.syrirel.teach.commons.util.RestResponse.fail(restResponse.getMsg());
        }
        // The full response is logged only at debug level, and the timing is logged at info level.
        log.debug("\u9898\u76ee\u6807\u6ce8\u8be6\u60c5\u8c03\u7528\u8fdc\u7a0b\u63a5\u53e3\uff0c\u63a5\u53e3\uff1a{}\uff0c\u53c2\u6570\uff1a{}\uff0c\u8fd4\u56de\uff1a{}",
                "/tiku/feign/question/mark/view/v2", questionNumber,
                JSONObject.toJSONString(restResponse));
        log.info("\u9898\u76ee\u6807\u6ce8\u8be6\u60c5\u8c03\u7528\u8fdc\u7a0b\u63a5\u53e3\uff0c\u8017\u65f6\uff1a{}",(System.currentTimeMillis() - startTime) / 1000.0);
        QuestionMarkDetailV3VO questionMarkDetailV3Vo = new QuestionMarkDetailV3VO();
        // Copies the properties whose names match from the remote V2 object into the V3 view.
        BeanUtils.copyProperties(restResponse.getData(), questionMarkDetailV3Vo);
        // The structure service returns a raw RestResponse, and its data is cast to
        // QuestionMarkDetailV3VO below.
        com.syrirel.teach.commons.util.RestResponse response = examPaperStructureService.nextQuestionV2(questionNumber);
        if (response.getCode() != 0) {
            return com.syrirel.teach.commons.util.RestResponse.fail(response.getMsg());
        }
        QuestionMarkDetailV3VO data = (QuestionMarkDetailV3VO) response.getData();
        // Only the position fields are taken from the structure service: question numbers,
        // previous and next ids, and the total. They overwrite any copied values.
        questionMarkDetailV3Vo.setQuestionNo(data.getQuestionNo());
        questionMarkDetailV3Vo.setRecommendQuestionNo(data.getRecommendQuestionNo());
        questionMarkDetailV3Vo.setPreQuestionId(data.getPreQuestionId());
        questionMarkDetailV3Vo.setNextQuestionId(data.getNextQuestionId());
        questionMarkDetailV3Vo.setTotal(data.getTotal());
        return com.syrirel.teach.commons.util.RestResponse.success(questionMarkDetailV3Vo);
    }

}
