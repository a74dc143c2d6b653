/*
 * Backs the paper question-entry workflow. It pages through papers either waiting for entry or
 * claimed by the current user, records a user's claim on a paper and moves it to the in-recording
 * state, and forwards question edits to the question bank before updating the local structure
 * tables. The remaining methods pass requests straight to the question-bank and knowledge-graph
 * Feign clients and log what came back. The class holds no state of its own beyond injected
 * collaborators. PageHelper paging depends on call order: startPage must run immediately before
 * the mapper query it is meant to page.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.FileType;
import com.syrirel.teach.commons.enums.LutiState;
import com.syrirel.teach.commons.enums.QuestionSource;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperLutiListReq;
import com.syrirel.teach.model.vo.ExamPaperLutiListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperUserReceiveBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperExample;
import com.syrirel.teach.repository.model.auto.ExamPaperUserReceiveExample;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperUserReceiveBiz;
import com.syrirel.teach.service.ExamPaperFileService;
import com.syrirel.teach.service.ExamPaperLutiService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperTypeService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.KnowledgefGraphFeignApi;
import com.syrirel.teacher.feiginclient.QuestionFeignApi;
import com.syrirel.teacher.model.knoeledge.request.ChapterDto;
import com.syrirel.teacher.model.knoeledge.request.DictionaryDto;
import com.syrirel.teacher.model.knoeledge.request.KnowledgeDto;
import com.syrirel.teacher.model.knoeledge.request.QuestionTemplateDto;
import com.syrirel.teacher.model.knoeledge.request.QuestionTypeFeignDto;
import com.syrirel.teacher.model.knoeledge.request.TextBookBaseFeignDto;
import com.syrirel.teacher.model.knoeledge.request.VolumeFeignDto;
import com.syrirel.teacher.model.knoeledge.vo.KnowledgeVo;
import com.syrirel.teacher.model.knoeledge.vo.QuestionTypeVo;
import com.syrirel.teacher.model.knoeledge.vo.StageVo;
import com.syrirel.teacher.model.knoeledge.vo.TextBookFeignVo;
import com.syrirel.teacher.model.knoeledge.vo.TextBookVo;
import com.syrirel.teacher.model.knoeledge.vo.VolumeFeignVo;
import com.syrirel.teacher.model.question.request.QuestionAddRequest;
import com.syrirel.teacher.model.question.vo.QuestionDetailResponseVO;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 试卷录题功能
 */
@Service
public class ExamPaperLutiServiceImpl implements ExamPaperLutiService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperLutiServiceImpl.class);

    /**
     * Runs the paged entry-list query, the single-paper lookup and the state update in this class.
     */
    @Autowired
    private ExamPaperBizMapper examPaperBizMapper;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private ExamPaperTypeService examPaperTypeService;

    /**
     * Stores per-user claim records, one active row per paper and user.
     */
    @Autowired
    private ExamPaperUserReceiveBizMapper examPaperUserReceiveBizMapper;

    /**
     * Knowledge-graph client used by the lookup pass-throughs: stages and subjects, textbooks,
     * chapters, volumes, dictionary, templates and question types.
     */
    @Autowired
    private KnowledgefGraphFeignApi knowledgefGraphFeignApi;

    /**
     * Question-bank client for split-upload URL, edit, detail and file upload.
     */
    @Autowired
    private QuestionFeignApi questionFeignApi;

    @Autowired
    private ExamPaperStructureService examPaperStructureService;

    @Autowired
    private ExamPaperFileService examPaperFileService;

    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;

    @Autowired
    private ExamPaperService examPaperService;

    /**
     * 待录题：examPaper表中录题状态为未录题；我的录题；examPaperUserReceiver
     *
     * @param examPaperLutiListReq
     * @return
     */
    @Override
    public RestResponse<List<ExamPaperLutiListVO>> listExamPaperLuti(ExamPaperLutiListReq examPaperLutiListReq) {
        // PageHelper binds this page to the next query run on the current thread, so nothing may
        // query between here and listLuti. For example, current 2 with pageSize 10 yields rows 11
        // to 20.
        Page page = PageHelper.startPage(examPaperLutiListReq.getPager().getCurrent(), examPaperLutiListReq.getPager().getPageSize());
        // Forces the extra count query so pageInfo.getTotal() reports the full match count, not
        // just this page's size.
        page.setCount(true);
        // waitOrMyLuti 0 sorts by paper creation time ascending and 1 by claim creation time
        // descending. Any other value sets no order here and leaves ordering to the mapper SQL.
        if (examPaperLutiListReq.getWaitOrMyLuti() == 0) { // 待录题，按试卷创建时间升序
            page.setOrderBy("ep.gmt_create");
        } else if (examPaperLutiListReq.getWaitOrMyLuti() == 1) { // 我的录题，时间近的在前
            page.setOrderBy("epu.gmt_create desc");
        }
        // The current user's school and user id scope the query; the user id is what the "my
        // entries" mode filters on.
        UserInfoVO userInfoVO = userInfoService.getUserInfo();
        // The flag is passed as a boolean, true only when preciseTeach equals 1, so 0 or any other
        // number both mean false.
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listLuti(examPaperLutiListReq.getXueduanCode(),
                examPaperLutiListReq.getGradeCode(), examPaperLutiListReq.getKemuCode(), examPaperLutiListReq.getIdOrPaperName(),
                userInfoVO.getSchoolId(), examPaperLutiListReq.getWaitOrMyLuti(), userInfoVO.getUserId(),
                examPaperLutiListReq.getLutiState(), examPaperLutiListReq.getPreciseTeach() == 1);

        // With no rows, it returns an empty list and a pager with total 0 without touching the
        // type and file services.
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            Pager pager = new Pager();
            pager.setCurrent(examPaperLutiListReq.getPager().getCurrent());
            pager.setPageSize(examPaperLutiListReq.getPager().getPageSize());
            pager.setTotal(0);
            return RestResponse.success(new ArrayList<>(), pager);
        }
        // examPaperBizs is the Page that PageHelper returned, so PageInfo can read the total from
        // the count query.
        PageInfo<ExamPaperBiz> pageInfo = new PageInfo<>(examPaperBizs);
        // Ids from this page feed two batch lookups, keyed by paper id, instead of one query per
        // row.
        List<Long> paperIds = examPaperBizs.stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList());
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeBizMap = examPaperTypeService.listExamPaperTypeBiz(paperIds);
        Map<Long, List<ExamPaperFileBiz>> examPaperFilesMap = examPaperFileService.listExamPaperFileBizByPaperIds(paperIds);
        List<ExamPaperLutiListVO> examPaperLutiListVOS = examPaperBizs.stream().map(examPaperBiz -> {
            ExamPaperLutiListVO examPaperLutiListVO = new ExamPaperLutiListVO();
            // Copies same-named properties. createTime is then set separately as epoch
            // milliseconds taken from gmtCreate.
            BeanUtils.copyProperties(examPaperBiz, examPaperLutiListVO);
            examPaperLutiListVO.setCreateTime(examPaperBiz.getGmtCreate().getTime());
            // A paper with no type rows leaves typeNames unset rather than an empty list.
            Optional.ofNullable(examPaperTypeBizMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperTypeBizs ->
                examPaperLutiListVO.setTypeNames(examPaperTypeBizs.stream().map(examPaperTypeBiz -> {
                    ExamPaperLutiListVO.TypeNamesDTO typeNamesDTO =  new ExamPaperLutiListVO.TypeNamesDTO();
                    typeNamesDTO.setTypeName(examPaperTypeBiz.getPaperTypeName());
                    return typeNamesDTO;
                }).collect(Collectors.toList()))
            );
            // 按文件类型分组：原卷、答案、其他文件
            Map<Byte, List<ExamPaperFileBiz>> paperFileMap = examPaperFilesMap.get(examPaperBiz.getPaperId()).stream().
                    collect(Collectors.groupingBy(ExamPaperFileBiz::getFileType, LinkedHashMap::new, Collectors.toList()));
            // Origin and answer groups each keep only their first file, while other files keep all
            // entries in group order. A file type matching none of the three codes is dropped.
            paperFileMap.forEach((k, v) -> {
                if (k.equals(FileType.ORIGIN_FILE.getCode())) {
                    ExamPaperLutiListVO.FileDTO fileDTO = new ExamPaperLutiListVO.FileDTO();
                    fileDTO.setFileName(v.get(0).getFileName());
                    fileDTO.setFileId(v.get(0).getFileId());
                    examPaperLutiListVO.setOriginFile(fileDTO);
                } else if (k.equals(FileType.ANSWER_FILE.getCode())) {
                    ExamPaperLutiListVO.FileDTO fileDTO = new ExamPaperLutiListVO.FileDTO();
                    fileDTO.setFileName(v.get(0).getFileName());
                    fileDTO.setFileId(v.get(0).getFileId());
                    examPaperLutiListVO.setAnswerFile(fileDTO);
                } else if(k.equals(FileType.OTHER_FILE.getCode())) {
                    examPaperLutiListVO.setOtherFiles(v.stream().map(examPaperFileBiz ->{
                        ExamPaperLutiListVO.FileDTO  fileDTO = new ExamPaperLutiListVO.FileDTO();
                        fileDTO.setFileName(examPaperFileBiz.getFileName());
                        fileDTO.setFileId(examPaperFileBiz.getFileId());
                        return fileDTO;
                    }).collect(Collectors.toList()));
                }
            });
            // Both finished sub-states are reported as in-recording, so list callers see one state
            // until the paper moves past them. All other states pass through unchanged.
            if(examPaperBiz.getLutiState().equals(LutiState.ORIGINAL_FINISHED.getLutiState()) || examPaperBiz.getLutiState().equals(LutiState.RECOMMEND_FINISHED.getLutiState())) {
                examPaperLutiListVO.setLutiState(LutiState.IN_RECORDING.getLutiState());
            } else {
                examPaperLutiListVO.setLutiState(examPaperBiz.getLutiState());
            }
            return examPaperLutiListVO;
        }).collect(Collectors.toList());
        // The total is cast from long to int, while current and pageSize echo the request.
        Pager pager = new Pager();
        pager.setCurrent(examPaperLutiListReq.getPager().getCurrent());
        pager.setPageSize(examPaperLutiListReq.getPager().getPageSize());
        pager.setTotal((int) pageInfo.getTotal());
        return RestResponse.success(examPaperLutiListVOS, pager);
    }

    /**
     * Runs in one transaction, and the lock annotation serialises concurrent claims by cache key.
     * The duplicate check and insert rely on that to avoid two claim rows.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_RECEIVE_EXAM_PAPER, userId = "#receivedExamPaper")
    public RestResponse receiveExamPaper(Long paperId) {
        // Looks for a non-deleted claim on this paper by the current user. Claims by other users
        // do not block this one.
        UserInfoVO userInfoVO = userInfoService.getUserInfo();
        ExamPaperUserReceiveExample examPaperUserReceiveExample = new ExamPaperUserReceiveExample();
        examPaperUserReceiveExample.createCriteria().andPaperIdEqualTo(paperId).andCreateUserEqualTo(userInfoVO.getUserId())
                .andDelFlagEqualTo(false);
        List<ExamPaperUserReceiveBiz> examPaperUserReceiveBizs = examPaperUserReceiveBizMapper.selectByExample(examPaperUserReceiveExample);
        // 验证是否已经领过，重复领过就返回错误
        if (CollectionUtils.isNotEmpty(examPaperUserReceiveBizs)) {
            // A repeat claim returns a failure response rather than throwing, so nothing has been
            // written at this point.
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_RECEIVED);
        }
        // 未领过试卷就新建领取记录
        ExamPaperUserReceiveBiz examPaperUserReceiveBiz = new ExamPaperUserReceiveBiz();
        // The new claim row is stamped with the user's id and name, and create and modify times
        // are both set to now.
        examPaperUserReceiveBiz.setPaperId(paperId);
        examPaperUserReceiveBiz.setCreateUser(userInfoVO.getUserId());
        examPaperUserReceiveBiz.setCreateName(userInfoVO.getName());
        examPaperUserReceiveBiz.setGmtCreate(new Date());
        examPaperUserReceiveBiz.setGmtModified(new Date());
        examPaperUserReceiveBiz.setDelFlag(false);
        examPaperUserReceiveBizMapper.insert(examPaperUserReceiveBiz);
        ExamPaperExample examPaperExample = new ExamPaperExample();
        ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
        // 查询当前试卷，并将录题状态改为录题中
        criteria.andDelFlagEqualTo(false).andPaperIdEqualTo(paperId);
        // Only the paper_id and id columns are loaded. The selective update below then skips the
        // null fields and mainly writes the new luti state.
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperWithCustomColume(examPaperExample, Arrays.asList("paper_id", "id"));
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            // The claim row has already been inserted in this transaction when this exception is
            // thrown.
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        // The first matching non-deleted row is the one whose state is changed.
        ExamPaperBiz examPaperBiz = examPaperBizs.get(0);
        examPaperBiz.setLutiState(LutiState.IN_RECORDING.getLutiState());
        examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
        return RestResponse.success("");
    }

    /**
     * 调用题库获取拆题试题路径接口
     * @return
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse getSplitUploadUrl() {
        // Passes straight through to the question bank and logs the fixed path with the serialised
        // response at info level.
        com.syrirel.teach.commons.util.RestResponse restResponse = questionFeignApi.getSplitUploadUrl();
        log.info("调用题库获取拆题试题路径接口，url：{}，response：{}", "/tiku/feign/question/getSplitUploadUrl", JSONObject.toJSONString(restResponse));
        return restResponse;
    }

    /**
     * 调用编辑试题接口
     * @return
     */
    @XunkaoCacheLock(type = CacheEnum.USER_STRUCTURE_QUESTION_EDIT, structureId = "#questionAddRequest.questionNumber")
    @Transactional
    @Override
    public RestResponse questionUpdate(QuestionAddRequest questionAddRequest) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // Looks the question number up in the original paper structure first, loading only the
        // columns the structure update needs.
        ExamPaperStructureBiz examPaperStructureBiz = examPaperStructureService.findByQuestionId(questionAddRequest.getQuestionNumber(), Arrays.asList("id", "paper_id",
                "structure_id", "subject_code", "subject_name", "question_type_code", "question_type_name"));
        ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = null;
        //已经录推荐题后，对应推荐题结构表中的内容,找到paperId
        Long paperId = null;
        // When the original structure has no match, the recommended-question structure is tried
        // next. Afterwards exactly one of the two structure objects is non-null, or paperId stays
        // null.
        if (examPaperStructureBiz == null) {
            //原卷结构中没有该题时，到推荐题结构表中查找
            examPaperStructureRecommendBiz = examPaperStructureRecommendService.findByQuestionId(questionAddRequest.getQuestionNumber(), Arrays.asList("id", "paper_id",
                    "original_structure_id", "recommend_structure_id"));
            paperId = examPaperStructureRecommendBiz == null ? null : examPaperStructureRecommendBiz.getPaperId();
        } else {
            paperId = examPaperStructureBiz.getPaperId();
        }
        // A question found in neither table fails before the remote edit is attempted.
        if (paperId == null) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_QUESTION_NOT_EXISITS);
        }
        // Loads only the paper columns that the source choice and the structure updates use.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId(paperId, Arrays.asList("paper_id",
                "luti_state", "school_id", "xueduan_code", "kemu_code", "id", "precise_teach"));
        // Precise-teaching papers tag the question with the precise-teaching input source, and all
        // others use the paper-library input source. The enum code is narrowed to int for the
        // request.
        if (examPaperBiz.getPreciseTeach()) {
            questionAddRequest.setQuestionSource((int)QuestionSource.PRECISE_TEACHING_PAPER_INPUT.getCode());
        } else {
            questionAddRequest.setQuestionSource((int)QuestionSource.JUANKU_PAPER_INPUT.getCode());
        }
        // The bank receives the editor's identity inside the request body itself.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        questionAddRequest.setCurrentLoginUserId(userInfo.getUserId());
        questionAddRequest.setCurrentLoginUserName(userInfo.getName());
        // Remote edit. Elapsed time is logged in seconds, for example 1530 ms is logged as 1.53.
        com.syrirel.teach.commons.util.RestResponse<QuestionUpdateVo> restResponse = questionFeignApi.questionUpdate(questionAddRequest);
        log.debug("调用题库试题编辑接口，接口：{}，参数：{}，返回：{}",  "/tiku/feign/question/update", JSONObject.toJSONString(questionAddRequest), JSONObject.toJSONString(restResponse));
        //输出耗时
        log.info("调用题库试题编辑接口，地址：{}，耗时：{}", "/tiku/feign/question/update", (System.currentTimeMillis() - startTime) / 1000.0);
        // Any non-zero code counts as failure. The bank's message is returned and the local
        // structure tables are left untouched.
        if (restResponse.getCode() != 0) {
            log.error("调用题库试题编辑接口失败，接口：{}，参数：{}，返回：{}", "/tiku/feign/question/update", JSONObject.toJSONString(questionAddRequest), JSONObject.toJSONString(restResponse));
            return RestResponse.fail(restResponse.getMsg());
        }
        // Both update calls receive the returned data, the paper, and the subject and
        // question-type codes from the request. Whichever structure object was not found is passed
        // as null.
        examPaperStructureService.updateStructure(restResponse.getData(), examPaperStructureBiz, examPaperBiz, questionAddRequest.getSubjectCode(), questionAddRequest.getQuestionTypeCode());
        examPaperStructureRecommendService.updateRecommendStructure(restResponse.getData(), examPaperStructureRecommendBiz, examPaperStructureBiz, examPaperBiz, questionAddRequest.getSubjectCode(), questionAddRequest.getQuestionTypeCode());
        return RestResponse.success("");
    }

    /**
     * Passes straight through to the question bank. The request, response and elapsed seconds are
     * logged only at debug level.
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<QuestionDetailResponseVO> questionDetail(Long questionNumber) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // The response is raw-typed, so the QuestionDetailResponseVO type parameter is not checked
        // here.
        com.syrirel.teach.commons.util.RestResponse restResponse = questionFeignApi.questionDetail(questionNumber);
        log.debug("调用题库试题详情接口，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/feign/question/questionDetail", questionNumber, JSONObject.toJSONString(restResponse), (System.currentTimeMillis()-startTime)/1000.0);
        return restResponse;
    }

    /**
     * 调用题库文件上传接口处理上传文件
     * @return
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse questionAddFile(MultipartFile file) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // Forwards the multipart file unchanged and logs the response with elapsed seconds at info
        // level.
        com.syrirel.teach.commons.util.RestResponse restResponse = questionFeignApi.addFile(file);
        log.info("调用题库添加音频视频接口，接口：{}，返回：{}，耗时：{}", "/tiku/feign/question/add/file", JSONObject.toJSONString(restResponse), (System.currentTimeMillis() - startTime) / 1000.0);
        return restResponse;
    }

    /**
     * Pass-through for stage and subject lists. The raw response is returned under the declared
     * StageVo list type.
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<StageVo>> listXueduanSubject(KnowledgeDto knowledgeDto) {
        com.syrirel.teach.commons.util.RestResponse restResponse = knowledgefGraphFeignApi.termAndSubjectList(knowledgeDto);
        log.debug("调用题库学段学科列表接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/knowledgeGraph/sysList", JSONObject.toJSONString(knowledgeDto), JSONObject.toJSONString(restResponse));
        return restResponse;
    }

    /**
     * Pass-through for textbooks. Request and response are logged only at debug level.
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<TextBookFeignVo>> listTextBook(TextBookBaseFeignDto textBookBaseFeignDto) {
        com.syrirel.teach.commons.util.RestResponse<List<TextBookFeignVo>> listRestResponse = knowledgefGraphFeignApi.textBookList(textBookBaseFeignDto);
        log.debug("调用题库教材列表接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/knowledgeGraph/textBookList", JSONObject.toJSONString(textBookBaseFeignDto), JSONObject.toJSONString(listRestResponse));
        return listRestResponse;
    }

    /**
     * Pass-through for the chapter tree. The raw response is returned as a KnowledgeVo list.
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<KnowledgeVo>> listTkChapter(ChapterDto chapterDto) {
        com.syrirel.teach.commons.util.RestResponse restResponse = knowledgefGraphFeignApi.tkChapterList(chapterDto);
        log.debug("调用题库查询章节列表-树形列表接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/knowledgeGraph/tkChapterList", JSONObject.toJSONString(chapterDto), JSONObject.toJSONString(restResponse));
        return restResponse;
    }

    /**
     * Pass-through for volumes, with debug logging of request and response.
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<VolumeFeignVo>> listTkVolume(VolumeFeignDto volumeFeignDto) {
        com.syrirel.teach.commons.util.RestResponse<List<VolumeFeignVo>> listRestResponse = knowledgefGraphFeignApi.tkVolumeList(volumeFeignDto);
        log.debug("调用题库册别列表接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/knowledgeGraph/tkVolumeList", JSONObject.toJSONString(volumeFeignDto), JSONObject.toJSONString(listRestResponse));
        return listRestResponse;
    }

    /**
     * 调用字典表
     * @param dictionaryDto
     * @return
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<TextBookVo>> listDictionary(DictionaryDto dictionaryDto) {
        // Raw-typed pass-through whose result is exposed as a TextBookVo list.
        com.syrirel.teach.commons.util.RestResponse restResponse = knowledgefGraphFeignApi.dictionaryList(dictionaryDto);
        log.debug("调用题库字典表接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/knowledgeGraph/dictionaryList", JSONObject.toJSONString(dictionaryDto), JSONObject.toJSONString(restResponse));
        return restResponse;
    }

    /**
     * 调用录题模板列表
     * @param questionTemplateDto
     * @return
     */
    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<TextBookVo>> listQuestionTemplate(QuestionTemplateDto questionTemplateDto) {
        // Template list pass-through, also typed as TextBookVo entries.
        com.syrirel.teach.commons.util.RestResponse<List<TextBookVo>> restResponse = knowledgefGraphFeignApi.questionTemplateList(questionTemplateDto);
        log.debug("调用题库录题模板列表接口，接口：{}，参数：{}，返回：{}", "/tiku/feign/knowledgeGraph/questionTemplateList", JSONObject.toJSONString(questionTemplateDto), JSONObject.toJSONString(restResponse));
        return restResponse;
    }

    @Override
    public com.syrirel.teach.commons.util.RestResponse<List<QuestionTypeVo>> listQuestionType(QuestionTypeFeignDto questionTypeFeignDto) {
        // Question types under a stage and subject. This is a typed pass-through with debug
        // logging.
        com.syrirel.teach.commons.util.RestResponse<List<QuestionTypeVo>> listRestResponse = knowledgefGraphFeignApi.questionTypeList(questionTypeFeignDto);
        log.debug("调用题库获取学段学科下题型列表，接口：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/questionTypeList", JSONObject.toJSONString(questionTypeFeignDto), JSONObject.toJSONString(listRestResponse));
        return listRestResponse;
    }
}
