/*
 * Serves exam papers: paged lists of a user's papers and of the paper library, creating and
 * editing a paper with its files, sources, types, areas and textbooks, putting papers on and off
 * the shelf, soft deletion, and moving a paper through its luti states. Most writes read the
 * current user from UserInfoService, load the paper row by paperId with delFlag false, change
 * fields on that object and write it back through ExamPaperBizMapper, then record an operation log
 * entry. The xueduan, grade, kemu, subject, question type and paper type cascade is built from the
 * user center and knowledge-graph Feign clients and cached in Redis for one hour.
 * saveOrUpdateExamPaper checks its codes through getXueduanGradeKemuTypes, which reads that
 * cascade. The cascade builders pass the school id to getXueduanGradesSubjects through a
 * ThreadLocal key, "selectSchoolId", which the caller must set first.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.FileType;
import com.syrirel.teach.commons.enums.LutiState;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.commons.enums.TaggingState;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.commons.util.ThreadLocalUtils;
import com.syrirel.teach.config.CommonProperties;
import com.syrirel.teach.config.JuanKuRocketMQConstant;
import com.syrirel.teach.enums.PaperOperation;
import com.syrirel.teach.feign.SchemeExamFeign;
import com.syrirel.teach.model.request.ExamPaperIdAndNameListReq;
import com.syrirel.teach.model.request.MyExamPapersReq;
import com.syrirel.teach.model.request.OnOffShelvesReq;
import com.syrirel.teach.model.request.PaperLibraryManageReq;
import com.syrirel.teach.model.request.RelatedExamPaperListReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperReq;
import com.syrirel.teach.model.vo.AreaVO;
import com.syrirel.teach.model.vo.AvailableAllSubjectsVO;
import com.syrirel.teach.model.vo.ExamPaperDetailInfoVO;
import com.syrirel.teach.model.vo.ExamSourceDTO;
import com.syrirel.teach.model.vo.LutiStateVO;
import com.syrirel.teach.model.vo.MyExamPapersVO;
import com.syrirel.teach.model.vo.PaperIdAndNameVO;
import com.syrirel.teach.model.vo.PaperLibraryManageVO;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;
import com.syrirel.teach.model.vo.QuestionTypeDTO;
import com.syrirel.teach.model.vo.RelatedExamPaperListVO;
import com.syrirel.teach.model.vo.SaveOrUpdateExamPaperVO;
import com.syrirel.teach.model.vo.SchoolListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.PubSchoolFeignClientApi;
import com.syrirel.teach.provider.business.api.feign.UcStageApi;
import com.syrirel.teach.provider.business.api.model.dto.UcListBusinessSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcBusinessSchoolGradeVo;
import com.syrirel.teach.provider.business.api.model.vo.UcListBusinessSchoolVo;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.repository.mapper.biz.ExamPaperBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperExample;
import com.syrirel.teach.repository.model.biz.ExamPaperApplicableAreaBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;
import com.syrirel.teach.service.DrawService;
import com.syrirel.teach.service.ExamPaperApplicableAreaService;
import com.syrirel.teach.service.ExamPaperFileService;
import com.syrirel.teach.service.ExamPaperGaokaoTypeAreaService;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperTextbookService;
import com.syrirel.teach.service.ExamPaperTypeService;
import com.syrirel.teach.service.KemuService;
import com.syrirel.teach.service.RocketMQProducer;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.KnowledgefGraphFeignApi;
import com.syrirel.teacher.model.knoeledge.request.ExamTypeFeignDto;
import com.syrirel.teacher.model.knoeledge.request.QuestionTypeFeignDto;
import com.syrirel.teacher.model.knoeledge.vo.BaseTypeVo;
import com.syrirel.teacher.model.knoeledge.vo.ExamTypeVo;
import com.syrirel.teacher.model.knoeledge.vo.QuestionTypeVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
public class ExamPaperServiceImpl implements ExamPaperService {

    @Autowired
    private ExamPaperBizMapper examPaperBizMapper;

    @Autowired
    private ExamPaperTypeService examPaperTypeService;

    /**
     * Raw template used both as a hash store (validated code-to-name maps, the all-subject map)
     * and as a list store (the school cascade, per-subject question types), with keys built by
     * formatting CacheEnum patterns.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private ExamPaperTextbookService examPaperTextbookService;

    @Autowired
    private ExamPaperFileService examPaperFileService;

    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private KnowledgefGraphFeignApi knowledgefGraphFeignApi;

    @Autowired
    private UcStageApi ucStageApi;

    /**
     * Publishes the shelf-change message at the end of onOffShelves.
     */
    @Autowired
    private RocketMQProducer producer;

    @Autowired
    private KemuService kemuService;

    @Autowired
    private PubSchoolFeignClientApi pubSchoolFeignClientApi;

    @Autowired
    private JuanKuRocketMQConstant juanKuRocketMQConstant;

    @Autowired
    private SchemeExamFeign schemeExamFeign;

    @Autowired
    private DrawService drawService;


    @Autowired
    private ExamPaperStructureService examPaperStructureService;

    @Autowired
    private ExamPaperApplicableAreaService examPaperApplicableAreaService;

    @Autowired
    private ExamPaperGaokaoTypeAreaService examPaperGaokaoTypeAreaService;

    /**
     * Supplies the exam source code-to-name map used in the cascade and in paper details, and the
     * exam type codes that getExamTypes leaves out.
     */
    @Autowired
    private CommonProperties commonProperties;

    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;

    /**
     * Lists papers created by the current user in the user's school, newest first, and tells the
     * client which edit actions each paper allows.
     */
    @Override
    public RestResponse<List<MyExamPapersVO>> myExamPapers(MyExamPapersReq myExamPapersReq) {
        // PageHelper binds the page number, page size and the gmt_create desc ordering to the next
        // MyBatis query on this thread; setCount(true) also runs a count query so that
        // pageInfo.getTotal() is filled.
        Page<Object> page = PageHelper.startPage(myExamPapersReq.getPager().getCurrent(), myExamPapersReq.getPager().getPageSize(), "gmt_create desc");
        page.setCount(true);
        // The user's school id is joined with "" to pass it as a String to the mapper; a null id
        // becomes the text "null".
        UserInfoVO userInfoVO = userInfoService.getUserInfo();
        // 查询我的试卷列表
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.myExamPapers(
                myExamPapersReq.getXueduanCode(),
                myExamPapersReq.getGradeCode(),
                myExamPapersReq.getKemuCode(),
                myExamPapersReq.getIdOrPaperName(),
                userInfoVO.getSchoolId() + "", userInfoVO.getUserId(),
                myExamPapersReq.getPreciseTeach().byteValue() == 1);
        // PageInfo reads the total from the Page that PageHelper returned for the query above.
        PageInfo<ExamPaperBiz> pageInfo = new PageInfo<>(examPaperBizs);
        List<Long> paperIds = examPaperBizs.stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList());
        // Types for the whole page come from one call, keyed by paperId; a paper with no type rows
        // has no entry, which is why the lookup below goes through Optional.
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeBizMap = examPaperTypeService.listExamPaperTypeBiz(paperIds);
        List<MyExamPapersVO> myExamPapersVOs = examPaperBizs.stream().map(examPaperBiz -> {
            MyExamPapersVO myExamPapersVO = new MyExamPapersVO();
            BeanUtils.copyProperties(examPaperBiz, myExamPapersVO);
            Optional.ofNullable(examPaperTypeBizMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperTypeBizs -> {
                List<MyExamPapersVO.TypeNamesDTO> typeNames = examPaperTypeBizs.stream().map(examPaperTypeBiz -> {
                    MyExamPapersVO.TypeNamesDTO typeNamesDTO = new MyExamPapersVO.TypeNamesDTO();
                    typeNamesDTO.setTypeName(examPaperTypeBiz.getPaperTypeName());
                    return typeNamesDTO;
                }).collect(Collectors.toList());
                myExamPapersVO.setTypeNames(typeNames);
            });
            // 未录题且未上架的试卷可全部编辑和删除，否则只能部分编辑
            if (examPaperBiz.getLutiState().equals(LutiState.UN_LUTI.getLutiState()) && !examPaperBiz.getShangjiaState()) {
                myExamPapersVO.getActionTypes().add(PaperOperation.ALL_EDIT.getActionType());
                myExamPapersVO.getActionTypes().add(PaperOperation.DELETE.getActionType());
            } else {
                myExamPapersVO.getActionTypes().add(PaperOperation.PARTIAL_EDIT.getActionType());
            }
            return myExamPapersVO;
        }).collect(Collectors.toList());
        Pager pager = new Pager();
        pager.setCurrent(myExamPapersReq.getPager().getCurrent());
        pager.setPageSize(myExamPapersReq.getPager().getPageSize());
        // The long total is narrowed to int for the Pager.
        pager.setTotal((int) pageInfo.getTotal());
        return RestResponse.success(myExamPapersVOs, pager);
    }

    /**
     * Creates a paper when the request has no paperId; otherwise it edits the stored one. The work
     * runs in one transaction, and every failure after the first lookup is thrown as an unchecked
     * BusinessException, so files, types, areas, textbooks and the row roll back together. The
     * order is fixed: resolve and check codes, fill the row, save files, source, types, areas and
     * textbooks, insert or update the row, write the log, then set the apply year in a separate
     * update.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_SAVE_EXAM_PAPER, paperId = "#saveOrUpdateExamPaperReq.paperId", structureId = "#saveOrUpdateExamPaperReq.examPaperName", userId = "#allUser")
    public RestResponse saveOrUpdateExamPaper(SaveOrUpdateExamPaperReq saveOrUpdateExamPaperReq) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // With a paperId the stored, non-deleted row is loaded and edited in place; a missing or
        // soft-deleted id throws EXAM_PAPER_NOT_EXISTS.
        ExamPaperBiz examPaperBiz = Optional.ofNullable(saveOrUpdateExamPaperReq.getPaperId())
                .map(paperId -> {
                    ExamPaperExample examPaperExample = new ExamPaperExample();
                    examPaperExample.createCriteria().andPaperIdEqualTo(saveOrUpdateExamPaperReq.getPaperId()).andDelFlagEqualTo(false);
                    List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.selectByExample(examPaperExample);
                    if (CollectionUtils.isEmpty(examPaperBizs)) {
                        throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
                    }
                    ExamPaperBiz paperBiz = examPaperBizs.get(0);
                    // 全部编辑只允许未录题且未上架的试卷
                    if (!(((paperBiz.getLutiState().equals(LutiState.UN_LUTI.getLutiState()) && !paperBiz.getShangjiaState())
                            || !PaperOperation.ALL_EDIT.getActionType().equals(saveOrUpdateExamPaperReq.getEditType())))) {
                        throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_CANNOT_EDIT_ALL);
                    }
                    // 原来不跳过录题、现改为跳过录题时，直接入库并上架
                    if (!paperBiz.getSkipLuti() && saveOrUpdateExamPaperReq.getSkipLuti()) {
                        // 修改试卷的入库和上架状态
                        paperBiz.setRukuState(true);
                        paperBiz.setRukuTime(new Date());
                        paperBiz.setShangjiaState(true);
                    }
                    return paperBiz;
                }).orElseGet(() -> {
                    // A new paper gets its SnowFlake paperId here, before the row exists, because
                    // files, types, areas and textbooks are saved under that id ahead of the
                    // insert.
                    ExamPaperBiz paperBiz = new ExamPaperBiz();
                    paperBiz.setGmtCreate(new Date());
                    paperBiz.setCreateUser(userInfo.getUserId());
                    paperBiz.setCreateName(userInfo.getName());
                    paperBiz.setDelFlag(false);
                    paperBiz.setPaperId(SnowFlakeIDGenerator.nextNumber());
                    paperBiz.setLutiState(LutiState.UN_LUTI.getLutiState());
                    paperBiz.setTaggingState(TaggingState.UN_TAG.getTaggingState());
                    // 如果选择跳过录题，试卷的入库状态，上架状态设置为true
                    if (saveOrUpdateExamPaperReq.getSkipLuti()) {
                        paperBiz.setRukuState(true);
                        paperBiz.setRukuTime(new Date());
                        paperBiz.setShangjiaState(true);
                    } else {
                        // 不跳过录题，入库和上架状态均为false
                        paperBiz.setRukuState(false);
                        paperBiz.setShangjiaState(false);
                    }
                    paperBiz.setCreateAccount(userInfo.getAccount());
                    // preciseTeach is set only when a paper is created; an edit keeps the stored
                    // value. A request value of 1 means true, and any other value means false.
                    paperBiz.setPreciseTeach(saveOrUpdateExamPaperReq.getPreciseTeach().byteValue() == 1);
                    return paperBiz;
                });
        // 试卷名称，skipLuti在全部和部分编辑都可编辑
        examPaperBiz.setSkipLuti(saveOrUpdateExamPaperReq.getSkipLuti());
        examPaperBiz.setExamPaperName(saveOrUpdateExamPaperReq.getExamPaperName());
        examPaperBiz.setTermCode(saveOrUpdateExamPaperReq.getTermCode());
        // 高考试卷类型
        examPaperBiz.setExamGaokaoTypeId(saveOrUpdateExamPaperReq.getExamGaokaoTypeId());
        // 查询试卷的题型，学段，年级，科目
        RestResponse restResponse = saveXueduanGradeKemuTypes(saveOrUpdateExamPaperReq, examPaperBiz);
        // A non-zero code means a lookup or validation failure. This return comes before any
        // database write, so the transaction has nothing to undo.
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        // The map holds xueduanName, gradeName (only when a grade code was given), kemuName,
        // subjects and, when type codes were sent, the full types map of code to name.
        Map<String, Object> xueduanGradeKemuTypesMap = (Map<String, Object>) restResponse.getData();
        examPaperBiz.setGmtModified(new Date());
        examPaperBiz.setUpdateUser(userInfo.getUserId());
        examPaperBiz.setUpdateName(userInfo.getName());
        // 保存试卷文件
        examPaperFileService.saveExamPaperFile(saveOrUpdateExamPaperReq.getPaperFileIds(), examPaperBiz.getPaperId());
        // 设置试卷的归属学校
        examPaperBiz.setSchoolId(saveOrUpdateExamPaperReq.getSchoolId());
        // The school id comes from the request, while the school name is the logged-in user's
        // school name.
        examPaperBiz.setSchoolName(userInfo.getSchoolName());
        // 设置试卷来源
        saveExamPaperSource(saveOrUpdateExamPaperReq.getExamSourceCodeList(), examPaperBiz);
        // 保存试卷类型
        if (CollectionUtils.isNotEmpty(saveOrUpdateExamPaperReq.getTypeCodes())) {
            restResponse = examPaperTypeService.saveExamPaperTypes(examPaperBiz.getPaperId(),
                    saveOrUpdateExamPaperReq.getTypeCodes().stream().map(SaveOrUpdateExamPaperReq.TypeCodesDTO::getTypeCode).collect(Collectors.toList()),
                    (Map<String, String>)xueduanGradeKemuTypesMap.get("types"));
        }
        // If no type codes were sent, restResponse still holds the successful lookup result, so
        // this check passes.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }
        // 保存试卷区域
        if (CollectionUtils.isNotEmpty(saveOrUpdateExamPaperReq.getAreaIdList())) {
            examPaperApplicableAreaService.saveExamPaperApplicableArea(examPaperBiz.getPaperId(), saveOrUpdateExamPaperReq.getAreaIdList().stream()
                    .map(SaveOrUpdateExamPaperReq.AreaIdListDTO::getAreaId).collect(Collectors.toList()));
        }
        // 保存试卷教辅版本
        restResponse = examPaperTextbookService.saveExamPaperTextbooks(examPaperBiz.getPaperId(),
                saveOrUpdateExamPaperReq.getPaperTextbooks(), xueduanGradeKemuTypesMap,
                saveOrUpdateExamPaperReq.getXueduanCode(),
                saveOrUpdateExamPaperReq.getGradeCode(),
                saveOrUpdateExamPaperReq.getKemuCode());
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }
        int inOrUp;
        // A row built by orElseGet has no database id, so a null id selects the insert; a loaded
        // row has its id and is updated.
        if (examPaperBiz.getId() == null) {
            // 新建试卷,插入试卷日志
            inOrUp = examPaperBizMapper.insertSelective(examPaperBiz);
            // The account is turned into a Long for the log, so a non-numeric account string
            // throws NumberFormatException.
            restResponse = examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(), OpType.ADD.getOpType(),
                    OpType.ADD.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
        } else {
            // Unlike the selective updates elsewhere, updateByPrimaryKey writes all mapped columns
            // from the object. The row loaded above supplies the current values of every field
            // this method does not set.
            inOrUp = examPaperBizMapper.updateByPrimaryKey(examPaperBiz);
            // 更新试卷,插入试卷日志
            restResponse = examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(), OpType.EDIT_PAPER.getOpType(),
                    OpType.EDIT_PAPER.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
        }
        // Throwing here rolls back the insert or update just made, together with the child
        // records.
        if (restResponse.getCode() != 0) {
            log.error("试卷:{} 插入试卷日志失败，返回：{}", examPaperBiz.getPaperId(), JSONObject.toJSONString(restResponse));
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }
        // A count of 0 means no row was written, for example an update whose primary key matched
        // nothing.
        if (inOrUp == 0) {
            log.error("试卷信息插入或更新失败，参数：{}", JSONObject.toJSONString(examPaperBiz));
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_UPDATE_FAIL);
        }
        Date date;
        LocalDate localDate;
        try {
            // The apply year is parsed with the pattern "yyyy", so "2023" becomes 1 January 2023
            // at local midnight. It is read back through the system zone to a LocalDate whose year
            // is 2023. Text that does not parse throws YEAR_ERROR.
            date = DateUtils.parseDate(saveOrUpdateExamPaperReq.getApplyYear(),"yyyy", "yyyy");
            Instant instant = date.toInstant();
            localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_YEAR_ERROR);
        }
        // 更新试卷适用年份
        inOrUp = examPaperBizMapper.updateApplyYearInt(localDate.getYear(), examPaperBiz.getPaperId());
        if (inOrUp == 0) {
            log.error("试卷信息插入或更新失败，参数：{}", JSONObject.toJSONString(examPaperBiz));
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_UPDATE_FAIL);
        }
        // Only the paperId is returned. On creation it is the new SnowFlake id the client needs
        // for later calls.
        return RestResponse.success(SaveOrUpdateExamPaperVO.
                builder().
                paperId(examPaperBiz.getPaperId()).
                build());
    }

    /**
     * Stores the source codes as one comma-joined string; for example ["1","3"] becomes "1,3". A
     * null or empty list clears the field to null. getExamPaperDetail splits this string on commas
     * to rebuild the list.
     */
    @Override
    public void saveExamPaperSource(List<String> examSourceCodeList, ExamPaperBiz examPaperBiz) {
        if (CollectionUtils.isEmpty(examSourceCodeList)) {
            examPaperBiz.setExamSource(null);
        } else {
            examPaperBiz.setExamSource(String.join(",", examSourceCodeList));
        }
    }

    /**
     * 保存试卷的学段年级科目，学段年级科目对应的题型信息
     *
     * @param saveOrUpdateExamPaperReq 试卷信息
     * @param examPaperBiz             试卷DO
     * @return Map
     */
    private RestResponse saveXueduanGradeKemuTypes(SaveOrUpdateExamPaperReq saveOrUpdateExamPaperReq, ExamPaperBiz examPaperBiz) {
        // The subject codes collected here are not passed anywhere below.
        List<PaperTextbooksDTO> paperTextbooks = saveOrUpdateExamPaperReq.getPaperTextbooks();
        List<String> subjectCodes = new ArrayList<>();
        Optional.ofNullable(paperTextbooks).ifPresent(paperTextbooksDTOS -> subjectCodes.addAll(paperTextbooksDTOS.stream().map(PaperTextbooksDTO::getSubjectCode).collect(Collectors.toList())));
        // Checking and naming are left to getXueduanGradeKemuTypes. The codes are stored on the
        // row exactly as sent, and the display names come from the returned map.
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesRestResponse = getXueduanGradeKemuTypes(saveOrUpdateExamPaperReq.getSchoolId(),
                saveOrUpdateExamPaperReq.getXueduanCode(), saveOrUpdateExamPaperReq.getGradeCode(), saveOrUpdateExamPaperReq.getKemuCode(),
                saveOrUpdateExamPaperReq.getTypeCodes().stream().map(SaveOrUpdateExamPaperReq.TypeCodesDTO::getTypeCode).collect(Collectors.toList()));
        // A failed lookup is handed back unchanged, and saveOrUpdateExamPaper returns it to the
        // client before any write.
        if (xueduanGradeKemuTypesRestResponse.getCode() != 0) {
            return xueduanGradeKemuTypesRestResponse;
        }
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesRestResponse.getData();
        // 插入学段，年级，科目数据
        examPaperBiz.setXueduanCode(saveOrUpdateExamPaperReq.getXueduanCode());
        examPaperBiz.setXueduanName((String) xueduanGradeKemuTypesMap.get("xueduanName"));
        examPaperBiz.setGradeCode(saveOrUpdateExamPaperReq.getGradeCode());
        // gradeName is null when no grade code was sent, because the lookup then puts no gradeName
        // key in the map.
        examPaperBiz.setGradeName((String) xueduanGradeKemuTypesMap.get("gradeName"));
        examPaperBiz.setKemuCode(saveOrUpdateExamPaperReq.getKemuCode());
        examPaperBiz.setKemuName((String) xueduanGradeKemuTypesMap.get("kemuName"));
        return xueduanGradeKemuTypesRestResponse;
    }

    /**
     * Checks the given codes against the school's cascade and returns a map of xueduan, grade and
     * kemu codes and names, the kemu's subjects with their question types, and the paper types.
     * Failures are returned as error codes rather than thrown. A successful result is cached in a
     * Redis hash for one hour.
     */
    @Override
    public RestResponse<Map<String, Object>> getXueduanGradeKemuTypes(Long schoolId, String xueduanCode, String gradeCode, String kemuCode, List<String> typeCodes) {
        // The school cascade may itself come from its own one-hour list cache, see
        // listXueduanGradeSubjectExamTypes.
        RestResponse<List<SectionGradeSubjectExamTypeVO>> listRestResponse = listXueduanGradeSubjectExamTypes(schoolId);
        if (listRestResponse.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(listRestResponse.getCode()));
        }
        if (CollectionUtils.isEmpty(listRestResponse.getData())) {
            log.error("获取学段年级科目试卷类型级联数据，返回数据为空，返回：{}", JSONObject.toJSONString(listRestResponse));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_GET_XUEDUAN_GRADE_SUBJECT_EXAMTYPE_NULL);
        }
        Map<String, Object> resultMap = new HashMap<>();
        // The key holds the school, the three codes and the type codes as JSON, for example
        // ["2","5"]. A null and an empty type list both put null there, so the two cases share one
        // key.
        String cacheKey = String.format(CacheEnum.SCHOOL_XUEDUANCODE_GRADECODE_KEMUCODE_EXAMTYPECODE.getKey(), schoolId, xueduanCode, gradeCode, kemuCode, CollectionUtils.isEmpty(typeCodes) ? null : JSONObject.toJSONString(typeCodes));
        Map<String, Object> entries = redisTemplate.opsForHash().entries(cacheKey);
        // A cache hit skips every check below; the cached map was checked when it was written,
        // within the last hour.
        if (entries.size() > 0) {
            return RestResponse.success(entries);
        }
        // 按学段编码建立映射
        Map<String, SectionGradeSubjectExamTypeVO> map = listRestResponse.getData().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v, (v1, v2) -> v1));
        SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = map.get(xueduanCode);
        if (sectionGradeSubjectExamTypeVO == null) {
            log.error("学段：{} 数据为空", xueduanCode);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SECTION_NOT_EXISTS);
        }
        resultMap.put("xueduanCode", xueduanCode);
        resultMap.put("xueduanName", sectionGradeSubjectExamTypeVO.getXueduanName());
        // 有年级信息
        if (StringUtils.isNotBlank(gradeCode)) {
            // This toMap has no merge function, so a grade code repeated within the xueduan throws
            // IllegalStateException.
            Map<String, String> gradeMap = sectionGradeSubjectExamTypeVO.getGrades().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.GradesDTO::getGradeCode, SectionGradeSubjectExamTypeVO.GradesDTO::getGradeName));
            if (StringUtils.isBlank(gradeMap.get(gradeCode))) {
                log.error("学段：{} 下的年级：{} 数据为空", sectionGradeSubjectExamTypeVO.getXueduanName(), gradeCode);
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_GRADE_NOT_EXISTS);
            }
            resultMap.put("gradeCode", gradeCode);
            resultMap.put("gradeName", gradeMap.get(gradeCode));
        }
        // 按科目编码建立映射
        Map<String, SectionGradeSubjectExamTypeVO.KemusDTO> kemusDTOMap = sectionGradeSubjectExamTypeVO.getKemus().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.KemusDTO::getKemuCode, v -> v, (v1, v2) -> v1, LinkedHashMap::new));
        SectionGradeSubjectExamTypeVO.KemusDTO kemusDTO = kemusDTOMap.get(kemuCode);
        if (kemusDTO == null || StringUtils.isBlank(kemusDTO.getKemuName())) {
            log.error("学段：{} 下的科目：{} 数据为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemuCode);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_KEMU_NOT_EXISTS);
        }
        resultMap.put("kemuCode", kemuCode);
        resultMap.put("kemuName", kemusDTO.getKemuName());
        Map<String, SubjectQuestionListVO> subjectsMap = new LinkedHashMap<>();
        // Every subject under the kemu must have a name and at least one question type, or the
        // whole lookup fails. A subject for which getQuestionTypes found no types therefore ends
        // here with QUESTIONS_NULL.
        for (SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO subjectsDTO : kemusDTO.getSubjects()) {
            if (StringUtils.isBlank(subjectsDTO.getSubjectName())) {
                log.error("学段:{}，科目：{} 下的学科：{} 名称为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemusDTO.getKemuName(), subjectsDTO.getSubjectCode());
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
            }
            SubjectQuestionListVO subjectQuestionListVO = SubjectQuestionListVO.builder().subjectCode(subjectsDTO.getSubjectCode()).subjectName(subjectsDTO.getSubjectName()).build();
            List<QuestionTypeDTO> questionTypes = subjectsDTO.getQuestionTypes();
            if (CollectionUtils.isEmpty(questionTypes)) {
                log.error("学段:{}，科目：{} 下的学科：{} 题型数据为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemusDTO.getKemuName(), subjectsDTO.getSubjectName());
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_QUESTIONS_NULL);
            }
            // Question types are keyed by code in input order; a repeated code overwrites the
            // earlier name.
            Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypDTOMap = new LinkedHashMap<>();
            for (QuestionTypeDTO questionType : questionTypes) {
                if (StringUtils.isBlank(questionType.getQuestionTypeName())) {
                    log.error("学段:{}，科目：{} 下的学科：{} 题型:{} 名称为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemusDTO.getKemuName(), subjectsDTO.getSubjectName(), questionType.getQuestionTypeCode());
                    return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
                }
                questionTypDTOMap.put(questionType.getQuestionTypeCode(), SubjectQuestionListVO.QuestionTypDTO.builder().questionTypeCode(questionType.getQuestionTypeCode()).questionTypeName(questionType.getQuestionTypeName()).build());
            }
            subjectQuestionListVO.setQuestionTypeMap(questionTypDTOMap);
            subjectsMap.put(subjectsDTO.getSubjectCode(), subjectQuestionListVO);
        }
        resultMap.put("subjects", subjectsMap);
        // Without type codes the result is cached and returned with no "types" key.
        if (CollectionUtils.isEmpty(typeCodes)) {
            redisTemplate.opsForHash().putAll(cacheKey, resultMap);
            redisTemplate.expire(cacheKey, 1, TimeUnit.HOURS);
            return RestResponse.success(resultMap);
        }
        // Every requested code must appear among the xueduan's paper types. For example, a request
        // for ["2","9"] when only 2 and 5 exist fails on 9 with PAPER_TYPE_NOT_EXISTS.
        Map<String, String> typeMap = sectionGradeSubjectExamTypeVO.getTypes().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.TypesDTO::getTypeCode, SectionGradeSubjectExamTypeVO.TypesDTO::getTypeName, (v1, v2) -> v1, LinkedHashMap::new));
        for (String typeCode : typeCodes) {
            if (StringUtils.isBlank(typeMap.get(typeCode))) {
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_NOT_EXISTS);
            }
        }
        // The full type map is stored, not only the requested codes;
        // examPaperTypeService.saveExamPaperTypes reads names from it.
        resultMap.put("types", typeMap);
        // putAll and expire are two separate Redis calls; the one-hour expiry is set right after
        // the write.
        redisTemplate.opsForHash().putAll(cacheKey, resultMap);
        redisTemplate.expire(cacheKey, 1, TimeUnit.HOURS);
        return RestResponse.success(resultMap);
    }

    /**
     * Returns the cascade for one school, limited to the xueduans where the user has teaching
     * info. It is not cached and has no exam sources. A null userInfo falls back to the logged-in
     * user; with no login the result is NO_LOGIN.
     */
    @Override
    public RestResponse<List<SectionGradeSubjectExamTypeVO>> listUserXueduanGradeSubjectExamTypes(Long schoolId, UserInfoVO userInfo) {
        if (userInfo == null) {
            userInfo = userInfoService.getUserInfo();
        }
        if (userInfo == null) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_NO_LOGIN);
        }
        // 根据用户拿到学段年级和用户的学科
        ThreadLocalUtils.set("selectSchoolId", schoolId);
        List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = new ArrayList<>();
        // The list is filled in place. The returned set holds every subject id from the user
        // center and is passed on to getQuestionTypes.
        RestResponse<Set<Long>> xueduansGradesSubjectsResp = getXueduanGradesSubjects(sectionGradeSubjectExamTypeVOs, userInfo);
        if (xueduansGradesSubjectsResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(xueduansGradesSubjectsResp.getCode()));
        }
        // 查询学段下的题型
        RestResponse questionTypesResp = getQuestionTypes(sectionGradeSubjectExamTypeVOs, xueduansGradesSubjectsResp);
        if (questionTypesResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(questionTypesResp.getCode()));
        }
        // 查询学段下的试卷类型
        RestResponse<List<SectionGradeSubjectExamTypeVO>> sectionGradeSubjectExamTypeVOsResp = getExamTypes(sectionGradeSubjectExamTypeVOs);
        if (sectionGradeSubjectExamTypeVOsResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(sectionGradeSubjectExamTypeVOsResp.getCode()));
        }
        return RestResponse.success(sectionGradeSubjectExamTypeVOs);
    }

    /**
     * Builds the whole cascade for a school without filtering by user, adds the configured exam
     * sources to each xueduan, and keeps the result in a Redis list for one hour.
     */
    @Override
    public RestResponse<List<SectionGradeSubjectExamTypeVO>> listXueduanGradeSubjectExamTypes(Long schoolId) {
        // 先查缓存
        String cacheKey = String.format(CacheEnum.SCHOOL_XUEDUAN_GRADE_KEMU_EXAMTYPE_EXAMSOURCE.getKey(), schoolId);
        // A size above 0 means a hit; range 0 to size-1 returns every element of the list.
        Long size = redisTemplate.opsForList().size(cacheKey);
        if (size != null && size > 0) {
            return RestResponse.success(redisTemplate.opsForList().range(cacheKey, 0, size - 1));
        }
        // 根据学校Id获取学段的集合 不拿当前登录用户
        ThreadLocalUtils.set("selectSchoolId", schoolId);
        List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = new ArrayList<>();
        // A null user makes getXueduanGradesSubjects take its school-wide branch: every xueduan
        // the school has opened, with grades filtered to the school's grades.
        RestResponse<Set<Long>> xueduansGradesSubjectsResp = getXueduanGradesSubjects(sectionGradeSubjectExamTypeVOs, null);
        if (xueduansGradesSubjectsResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(xueduansGradesSubjectsResp.getCode()));
        }
        // 查询学段下的题型
        RestResponse<List<SectionGradeSubjectExamTypeVO>> questionTypesResp = getQuestionTypes(sectionGradeSubjectExamTypeVOs, xueduansGradesSubjectsResp);
        if (questionTypesResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(questionTypesResp.getCode()));
        }
        // 查询学段下的试卷类型
        RestResponse<List<SectionGradeSubjectExamTypeVO>> sectionGradeSubjectExamTypeVOsResp = getExamTypes(sectionGradeSubjectExamTypeVOs);
        if (sectionGradeSubjectExamTypeVOsResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(sectionGradeSubjectExamTypeVOsResp.getCode()));
        }
        // 获取试卷来源
        List<ExamSourceDTO> examSources = new ArrayList<>();
        commonProperties.getExamSource().forEach((code, desc) -> {
            ExamSourceDTO examSourceDTO = new ExamSourceDTO();
            // Source codes from configuration are parsed as Byte, so a key that is not a number
            // between -128 and 127 throws NumberFormatException.
            examSourceDTO.setExamSourceCode(Byte.parseByte(code));
            examSourceDTO.setExamSourceName((String) desc);
            examSources.add(examSourceDTO);
        });
        // 添加试卷来源
        for (SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO : sectionGradeSubjectExamTypeVOs) {
            // One list instance is shared by every xueduan entry.
            sectionGradeSubjectExamTypeVO.setExamSources(examSources);
        }
        // Deleting first stops rightPushAll from adding the fresh entries behind any stale ones
        // left under the key.
        redisTemplate.delete(cacheKey);
        redisTemplate.opsForList().rightPushAll(cacheKey, sectionGradeSubjectExamTypeVOs);
        redisTemplate.expire(cacheKey, 1, TimeUnit.HOURS);
        return RestResponse.success(sectionGradeSubjectExamTypeVOs);
    }

    /**
     * 获取学段-年级-科目
     *
     * @param sectionGradeSubjectExamTypeVOs 学段-年级-科目-题型-试卷类型列表
     * @param userInfoVO                     用户信息
     * @return 封装学科涉及的学科ID
     */
    private RestResponse<Set<Long>> getXueduanGradesSubjects(List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs, UserInfoVO userInfoVO) {
        // 从用户中心获取学段、年级、学科
        RestResponse<List<UcStageVo>> listUcStageVoResp = listUcStageVo();
        // Fills the caller's list with the xueduans the selected school has opened. Each entry has
        // grades filtered to the school's grades, and kemus taken from the full kemu list (no
        // user) or from the user's own kemus. The return value is the set of every subject id the
        // user center knows, across all xueduans.
        if (listUcStageVoResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(listUcStageVoResp.getCode()));
        }
        List<UcStageVo> xueduansGradesSubjectsVOResult = listUcStageVoResp.getData();
        log.info("获取全部学段年级学科列表：{}", JSONObject.toJSONString(xueduansGradesSubjectsVOResult));
        // subjectIds and subjectMap are filled in one pass: each subject's id is collected and its
        // name recorded, keeping the order the user center returns.
        Set<Long> subjectIds = new LinkedHashSet<>();
        Map<Long, String> subjectMap = new LinkedHashMap<>();
        // Read from the ThreadLocal set by the caller; it is null if the caller did not set it.
        Long schoolId = (Long) ThreadLocalUtils.getValue("selectSchoolId");
        xueduansGradesSubjectsVOResult.forEach(resultDTO -> subjectIds.addAll(resultDTO.getSubjectVos().stream().map(subjectVOsDTO -> {
            subjectMap.put(subjectVOsDTO.getId(), subjectVOsDTO.getName());
            return subjectVOsDTO.getId();
        }).collect(Collectors.toSet())));
        // 缓存全部学科
        redisTemplate.opsForHash().putAll(CacheEnum.ALL_SUBJECT_MAP.getKey(), subjectMap);

        // 获取指定学校下的学段、年级
        List<String> schoolStageCodes = new ArrayList<>();
        List<String> gradeIds = new ArrayList<>();
        // Both lists are filled in place: the school's stage codes as strings and its grade ids as
        // strings.
        RestResponse schoolAllXueduanAndGradesResp = getSchoolOfXueduanAndGrades(schoolId, schoolStageCodes, gradeIds);
        if (schoolAllXueduanAndGradesResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(schoolAllXueduanAndGradesResp.getCode()));
        }

        // 获取科目学科列表
        List<SectionGradeSubjectExamTypeVO> kemuSubjectList = kemuService.listKemuBiz(subjectMap);
        // This toMap has no merge function, so two kemu entries with the same xueduan code would
        // throw IllegalStateException.
        Map<String, SectionGradeSubjectExamTypeVO> kemuSubjectMap = kemuSubjectList.stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v));

        // 获取用户的科目学科列表
        RestResponse<List<SectionGradeSubjectExamTypeVO>> listRestResponse = kemuService.listUserKemu(userInfoVO);
        if (listRestResponse.getCode() != 0) {
            log.error("用户的科目学科获取失败，返回：{}", JSONObject.toJSONString(listRestResponse));
            // Unlike the other failures in this method, a failed user-kemu lookup is thrown rather
            // than returned.
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(listRestResponse.getCode()));
        }
        Map<String, SectionGradeSubjectExamTypeVO> userKemuSubjectMap = new HashMap<String, SectionGradeSubjectExamTypeVO>(listRestResponse.getData().size());
        userKemuSubjectMap.putAll(listRestResponse.getData().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v)));
        // 获取用户在各学校下的任教信息
        Map<Long, UserInfoVO.UserSchoolDTO> schoolTeachMap = new HashMap<>();
        if (userInfoVO != null) {
            // Only when a user is given are their schools mapped by school id, for the teaching
            // check in the loop below.
            schoolTeachMap.putAll(userInfoVO.getUserSchoolList().stream().collect(Collectors.toMap(UserInfoVO.UserSchoolDTO::getSchoolId, v -> v)));
        }
        // 封装到学段-年级-科目
        for (UcStageVo resultDTO : xueduansGradesSubjectsVOResult) {
            boolean exists = false;
            for (String schoolStageCode : schoolStageCodes) {
                if (schoolStageCode.equals(String.valueOf(resultDTO.getId()))) {
                    exists = true;
                }
            }
            if (!exists) {
                continue;
            }
            // School-wide branch: grades are kept only if their code is among the school's grade
            // ids. Kemus come from the full kemu map and stay unset when the xueduan has none.
            if (userInfoVO == null) {
                SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = SectionGradeSubjectExamTypeVO.builder()
                        .xueduanCode(String.valueOf(resultDTO.getId()))
                        .xueduanName(resultDTO.getName())
                        .grades(resultDTO.getGradeVoList().stream()
                                .filter(gradeVoListDTO -> gradeIds.contains(gradeVoListDTO.getCode()))
                                .map(gradeVoListDTO -> SectionGradeSubjectExamTypeVO.GradesDTO.builder()
                                        .gradeCode(gradeVoListDTO.getCode())
                                        .gradeName(gradeVoListDTO.getName())
                                        .build()).collect(Collectors.toList()))
                        .build();
                SectionGradeSubjectExamTypeVO subjectExamTypeVO = kemuSubjectMap.get(String.valueOf(resultDTO.getId()));
                if (subjectExamTypeVO != null) {
                    List<SectionGradeSubjectExamTypeVO.KemusDTO> kemus = subjectExamTypeVO.getKemus();
                    sectionGradeSubjectExamTypeVO.setKemus(kemus);
                }
                sectionGradeSubjectExamTypeVOs.add(sectionGradeSubjectExamTypeVO);
                continue;
            }
            // User branch: the user must have an entry for the selected school and teaching info
            // in this xueduan, or the xueduan is left out.
            if (schoolTeachMap.get(schoolId) == null) {
                continue;
            }
            UserInfoVO.UserSchoolDTO userSchoolDTO = schoolTeachMap.get(schoolId);
            // 查看学校下的学段中是否存在用户的任教信息
            boolean anyMatch = userSchoolDTO.getTeachInfos().stream().anyMatch(teachInfo -> teachInfo.getXueduanCode().equals(resultDTO.getId()));
            if (!anyMatch) {
                continue;
            }
            // Kemus come from the user's own kemu map, with an empty list when the user has none
            // in this xueduan.
            sectionGradeSubjectExamTypeVOs.add(SectionGradeSubjectExamTypeVO.builder()
                    .xueduanCode(String.valueOf(resultDTO.getId()))
                    .xueduanName(resultDTO.getName())
                    .grades(resultDTO.getGradeVoList().stream()
                            .filter(gradeVoListDTO -> gradeIds.contains(gradeVoListDTO.getCode()))
                            .map(gradeVoListDTO -> SectionGradeSubjectExamTypeVO.GradesDTO.builder()
                                    .gradeCode(gradeVoListDTO.getCode())
                                    .gradeName(gradeVoListDTO.getName())
                                    .build()).collect(Collectors.toList()))
                    .kemus(Optional.ofNullable(userKemuSubjectMap.get(String.valueOf(resultDTO.getId()))).map(SectionGradeSubjectExamTypeVO::getKemus).orElse(new ArrayList<>()))
                    .build());
        }
        return RestResponse.success(subjectIds);
    }

    /**
     * 获取学校开通的学段和年级
     *
     * @param schoolId          学校ID
     * @param schoolStageCodes  学校学段code
     * @param gradeIds          学校年级Id
     * @return 成功或失败结果
     */
    private RestResponse getSchoolOfXueduanAndGrades(Long schoolId, List<String> schoolStageCodes, List<String> gradeIds) {
        // 获取学校的学段和年级
        UcListBusinessSchoolQueryDto ucListBusinessSchoolQueryDto = new UcListBusinessSchoolQueryDto();
        ucListBusinessSchoolQueryDto.setSchoolIds(Collections.singletonList(schoolId));
        List<UcListBusinessSchoolVo> ucListBusinessSchoolVos;
        try {
            ucListBusinessSchoolVos = pubSchoolFeignClientApi.listBusinessSchoolByCondition(ucListBusinessSchoolQueryDto);
        } catch (Exception e) {
            log.error("获取学校：{} 对应的学段-年级列表数据为空，地址：{}，返回：{}", schoolId, "/uc/school/listBusinessSchoolByCondition", e.getMessage());
            log.error(e.getMessage(), e);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (CollectionUtils.isEmpty(ucListBusinessSchoolVos)) {
            log.error("获取学校对应的学段-年级列表数据为空，地址：{}，参数：{}，返回：{}", "/uc/school/listBusinessSchoolByCondition", com.aliyun.openservices.shade.com.alibaba.fastjson.JSONObject.toJSONString(Collections.singletonList(schoolId)), JSONObject.toJSONString(ucListBusinessSchoolVos));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SCHOOL_XUEDUAN_GRADE_EMPTY);
        }
        log.info("用户的学校的学段和年级列表：{}", JSONObject.toJSONString(ucListBusinessSchoolVos));
        // Only the first school in the result is used.
        UcListBusinessSchoolVo ucListBusinessSchoolVo = ucListBusinessSchoolVos.get(0);
        // Stage codes arrive as one comma-separated string, for example "1,3" becomes ["1","3"]. A
        // null value leaves the list empty, and getXueduanGradesSubjects then skips every xueduan.
        Optional.ofNullable(ucListBusinessSchoolVo.getStageCodes()).ifPresent(stageCodes -> schoolStageCodes.addAll(Arrays.asList(stageCodes.split(","))));
        Optional.ofNullable(ucListBusinessSchoolVo.getBusinessSchoolGradeVoList()).ifPresent(ucBusinessSchoolGradeVos -> {
            for (UcBusinessSchoolGradeVo ucBusinessSchoolGradeVo : ucBusinessSchoolGradeVos) {
                // Grade ids are stored as strings so they can be compared with the grade codes in
                // getXueduanGradesSubjects.
                gradeIds.add(String.valueOf(ucBusinessSchoolGradeVo.getGradeId()));
            }
        });
        // The "" payload is a placeholder; callers look only at the code.
        return RestResponse.success("");
    }

    /**
     * 从用户中心获取全部学段-年级、学段-学科
     */
    @Override
    public RestResponse<List<UcStageVo>> listUcStageVo() {
        ResultVo<List<UcStageVo>> resultVo;
        try {
            resultVo = ucStageApi.listStageGrade();
        } catch (Exception e) {
            log.error("调用用户中心获取学段-年级，学段-学科列表接口失败，地址：{}，错误：{}", "/uc/stage/listStageGrade", e.getMessage());
            log.error(e.getMessage(), e);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (resultVo.getCode() != 1) {
            log.error("调用用户中心获取学段-年级，学段-学科列表接口失败，地址：{}，返回：{}", "/uc/stage/listStageGrade", JSONObject.toJSONString(resultVo));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (CollectionUtils.isEmpty(resultVo.getResult())) {
            log.error("调用用户中心获取学段-年级，学段-学科列表数据为空，地址：{}，返回：{}", "/uc/stage/listStageGrade", JSONObject.toJSONString(resultVo));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_GET_XUEDUAN_GRADE_SUBJECT_EXAMTYPE_NULL);
        }
        return RestResponse.success(resultVo.getResult());
    }

    @Override
    public RestResponse<List<SectionGradeSubjectExamTypeVO>> getExamTypes(List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs) {
        ExamTypeFeignDto examTypeFeignDto = new ExamTypeFeignDto();
        // Each xueduan code is parsed with Long.valueOf, so a non-numeric code throws
        // NumberFormatException.
        examTypeFeignDto.setTermIds(sectionGradeSubjectExamTypeVOs.stream().map(sectionGradeSubjectExamTypeVO -> Long.valueOf(sectionGradeSubjectExamTypeVO.getXueduanCode())).collect(Collectors.toList()));
        com.syrirel.teach.commons.util.RestResponse<List<ExamTypeVo>> examTypeListResp;
        try {
            examTypeListResp = knowledgefGraphFeignApi.examTypeList(examTypeFeignDto);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_ERROR);
        }
        if (examTypeListResp.getCode() != 0) {
            log.error("调用题库获取试卷类型列表失败，地址：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/examTypeList", JSONObject.toJSONString(examTypeFeignDto), JSONObject.toJSONString(examTypeListResp));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (CollectionUtils.isEmpty(examTypeListResp.getData())) {
            log.error("调用题库获取试卷类型列表为空，地址：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/examTypeList", JSONObject.toJSONString(examTypeFeignDto), JSONObject.toJSONString(examTypeListResp));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPES_NULL);
        }
        List<ExamTypeVo> examTypeListVOs = examTypeListResp.getData();
        // Results are keyed by termId; if a termId repeats, its first data list wins.
        Map<Long, List<BaseTypeVo>> examTypeListMap = examTypeListVOs.stream().collect(Collectors.toMap(ExamTypeVo::getTermId, ExamTypeVo::getDataList, (v1, v2) -> v1));
        // A xueduan with no matching termId keeps its types unset.
        sectionGradeSubjectExamTypeVOs.forEach(sectionGradeSubjectExamTypeVO -> Optional.ofNullable(examTypeListMap.get(Long.valueOf(sectionGradeSubjectExamTypeVO.getXueduanCode())))
                .ifPresent(dataListDTOS -> {
                    // Type codes found in the configured filter list are left out, and the rest
                    // are turned into strings. For example, with filter ["7"], types 3 and 7 leave
                    // only "3".
                    List<SectionGradeSubjectExamTypeVO.TypesDTO> types = dataListDTOS.stream().filter(dataListDTO -> !commonProperties.examTypeFilterList().contains(String.valueOf(dataListDTO.getCode())))
                            .map(dataListDTO -> SectionGradeSubjectExamTypeVO.TypesDTO.builder().typeCode(String.valueOf(dataListDTO.getCode())).typeName(dataListDTO.getName()).build())
                            .collect(Collectors.toList());
                    sectionGradeSubjectExamTypeVO.setTypes(types);
                }));
        return RestResponse.success(sectionGradeSubjectExamTypeVOs);
    }

    @Override
    public RestResponse getQuestionTypes(List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs, RestResponse<Set<Long>> xueduansGradesSubjectsResp) {
        // One builder is reused for each subject's cache key and is cleared with setLength(0)
        // before each use.
        StringBuilder cacheKey = new StringBuilder();
        for (SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO : sectionGradeSubjectExamTypeVOs) {
            QuestionTypeFeignDto questionTypeFeignDto = new QuestionTypeFeignDto();
            questionTypeFeignDto.setSubjectIds(new ArrayList<>(xueduansGradesSubjectsResp.getData()));
            questionTypeFeignDto.setTermCode(Long.valueOf(sectionGradeSubjectExamTypeVO.getXueduanCode()));
            com.syrirel.teach.commons.util.RestResponse<List<QuestionTypeVo>> questionTypeListResp;
            try {
                questionTypeListResp = knowledgefGraphFeignApi.questionTypeList(questionTypeFeignDto);
                log.info("获取学段学科下题型列表，入参：{}，返回：{}", JSONObject.toJSONString(questionTypeFeignDto), JSONObject.toJSONString(questionTypeListResp));
            } catch (Exception e) {
                log.info("获取学段学科下题型列表出错，入参：{}，错误：{}", JSONObject.toJSONString(questionTypeFeignDto), e.getMessage());
                log.error(e.getMessage(), e);
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_ERROR);
            }
            if (questionTypeListResp.getCode() != 0) {
                log.error("调用题库获取试卷类型列表失败，地址：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/questionTypeList", JSONObject.toJSONString(questionTypeFeignDto), JSONObject.toJSONString(questionTypeListResp));
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
            }
            // An empty result is only logged, not treated as a failure; subjects then get no
            // question types unless the cache has them.
            if (CollectionUtils.isEmpty(questionTypeListResp.getData())) {
                log.error("调用题库获取试卷类型列表为空，地址：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/questionTypeList", JSONObject.toJSONString(questionTypeFeignDto), JSONObject.toJSONString(questionTypeListResp));
            }
            List<QuestionTypeVo> questionTypeListVOs = questionTypeListResp.getData() == null ? Collections.emptyList() : questionTypeListResp.getData();
            // The map is keyed by the string form of subjectId so it matches the string
            // subjectCode on each subject; a repeated subjectId keeps its first list.
            Map<String, List<BaseTypeVo>> questionTypeMap = questionTypeListVOs.stream().collect(Collectors.toMap(k -> String.valueOf(k.getSubjectId()), QuestionTypeVo::getDataList, (v1, v2) -> v1));
            for (SectionGradeSubjectExamTypeVO.KemusDTO kemu : sectionGradeSubjectExamTypeVO.getKemus()) {
                for (SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO subjectsDTO : kemu.getSubjects()) {
                    cacheKey.setLength(0);
                    cacheKey.append(String.format(CacheEnum.XUEDUAN_SUBJECT_QUESTION_TYPES.getKey(), sectionGradeSubjectExamTypeVO.getXueduanCode(), subjectsDTO.getSubjectCode()));
                    // A non-empty Redis list for this xueduan and subject is used as it is and
                    // replaces the types from the call.
                    Long size = redisTemplate.opsForList().size(cacheKey.toString());
                    if (size != null && size > 0) {
                        subjectsDTO.setQuestionTypes(redisTemplate.opsForList().range(cacheKey.toString(), 0, size - 1));
                        continue;
                    }
                    // A subject with no types is left unset; getXueduanGradeKemuTypes later
                    // rejects such a subject with QUESTIONS_NULL.
                    if (CollectionUtils.isEmpty(questionTypeMap.get(subjectsDTO.getSubjectCode()))) {
                        continue;
                    }
                    subjectsDTO.setQuestionTypes(questionTypeMap.get(subjectsDTO.getSubjectCode()).stream()
                            .map(dataListDTO -> QuestionTypeDTO.builder().questionTypeCode(String.valueOf(dataListDTO.getCode())).questionTypeName(dataListDTO.getName()).build())
                            .collect(Collectors.toList()));
                }
            }
        }
        return RestResponse.success("");
    }

    @Override
    public RestResponse<ExamPaperDetailInfoVO> getExamPaperDetail(Long paperId) {
        ExamPaperExample examPaperExample = new ExamPaperExample();
        examPaperExample.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        ExamPaperBiz examPaperBiz = examPaperBizMapper.getExamPaperByPaperId(examPaperExample);
        if (examPaperBiz == null) {
            log.error("试卷:{} 不存在", paperId);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        ExamPaperDetailInfoVO examPaperDetailInfoVo = new ExamPaperDetailInfoVO();
        examPaperDetailInfoVo.setExamPaperName(examPaperBiz.getExamPaperName());
        examPaperDetailInfoVo.setXueduanName(examPaperBiz.getXueduanName());
        examPaperDetailInfoVo.setGradeName(examPaperBiz.getGradeName());
        examPaperDetailInfoVo.setKemuName(examPaperBiz.getKemuName());
        // 拿到试卷类型数据
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeBizs = examPaperTypeService.listExamPaperTypeBiz(Collections.singletonList(paperId));
        examPaperTypeBizs.forEach((k, v) -> {
            List<ExamPaperDetailInfoVO.TypesDTO> types = v.stream().map(examPaperTypeBiz -> {
                ExamPaperDetailInfoVO.TypesDTO typesDTO = new ExamPaperDetailInfoVO.TypesDTO();
                typesDTO.setTypeCode(examPaperTypeBiz.getPaperTypeCode());
                typesDTO.setTypeName(examPaperTypeBiz.getPaperTypeName());
                return typesDTO;
            }).collect(Collectors.toList());
            examPaperDetailInfoVo.setTypes(types);
        });
        List<ExamPaperFileBiz> examPaperFileBizs = examPaperFileService.listExamPaperFileBizByPaperId(paperId);
        // Files are grouped by file type in the order they were read. Single-file kinds take the
        // first file of their group, so with two ORIGIN_FILE rows only the first is shown;
        // OTHER_FILE keeps them all. Any other type is ignored.
        Map<Byte, List<ExamPaperFileBiz>> paperFileMap = examPaperFileBizs.stream().collect(Collectors.groupingBy(ExamPaperFileBiz::getFileType, LinkedHashMap::new, Collectors.toList()));
        paperFileMap.forEach((k, v) -> {
            if (k.equals(FileType.ORIGIN_FILE.getCode())) {
                ExamPaperDetailInfoVO.FileDTO fileDTO = new ExamPaperDetailInfoVO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setOriginFile(fileDTO);
            } else if (k.equals(FileType.ANSWER_FILE.getCode())) {
                ExamPaperDetailInfoVO.FileDTO fileDTO = new ExamPaperDetailInfoVO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setAnswerFile(fileDTO);
            } else if (k.equals(FileType.OTHER_FILE.getCode())) {
                List<ExamPaperDetailInfoVO.FileDTO> files = v.stream().map(examPaperFileBiz -> {
                    ExamPaperDetailInfoVO.FileDTO fileDTO = new ExamPaperDetailInfoVO.FileDTO();
                    fileDTO.setFileName(examPaperFileBiz.getFileName());
                    fileDTO.setFileId(examPaperFileBiz.getFileId());
                    return fileDTO;
                }).collect(Collectors.toList());
                examPaperDetailInfoVo.setOtherFiles(files);
            } else if (k.equals(FileType.HUICE_PAPER.getCode())) {
                ExamPaperDetailInfoVO.FileDTO fileDTO = new ExamPaperDetailInfoVO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setHuiceFile(fileDTO);
            } else if (k.equals(FileType.HUICE_ANSWER.getCode())) {
                ExamPaperDetailInfoVO.FileDTO fileDTO = new ExamPaperDetailInfoVO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setHuiceAnswer(fileDTO);
            }
        });
        examPaperDetailInfoVo.setXueduanCode(examPaperBiz.getXueduanCode());
        examPaperDetailInfoVo.setGradeCode(examPaperBiz.getGradeCode());
        examPaperDetailInfoVo.setKemuCode(examPaperBiz.getKemuCode());
        // The Boolean shelf state is sent as 1 or 0.
        examPaperDetailInfoVo.setShangjiaState(examPaperBiz.getShangjiaState() ? (short) 1 : (short) 0);
        // The stored apply year is formatted back to four digits, for example 2023; null stays
        // null.
        examPaperDetailInfoVo.setApplyYear(examPaperBiz.getApplyYear() != null ? new SimpleDateFormat("yyyy").format(examPaperBiz.getApplyYear()) : null);
        examPaperDetailInfoVo.setPaperTextbooks(examPaperTextbookService.listExamPaperTextbooks(examPaperBiz.getPaperId()));
        examPaperDetailInfoVo.setSkipLuti(examPaperBiz.getSkipLuti());
        examPaperDetailInfoVo.setTermCode(examPaperBiz.getTermCode());
        examPaperDetailInfoVo.setExamGaokaoTypeId(examPaperBiz.getExamGaokaoTypeId());
        examPaperDetailInfoVo.setExamGaokaoTypeName(examPaperGaokaoTypeAreaService.getGaokaoTypeName(examPaperBiz.getExamGaokaoTypeId()));
        examPaperDetailInfoVo.setAreaList(getExamArea(paperId));
        // 设置试卷来源
        List<ExamSourceDTO> examSourceList = new ArrayList<>();
        Map<String, Object> examSourceMap = commonProperties.getExamSource();
        // The stored "1,3" style string is split back into codes. A code missing from the
        // configured map is dropped, so "1,9" with only 1 configured gives one entry.
        Optional.ofNullable(examPaperBiz.getExamSource()).ifPresent(examSource ->
                Arrays.stream(examSource.split(",")).forEach(examSourceCode -> {
                    Optional.ofNullable(examSourceMap.get(examSourceCode)).ifPresent(examSourceDesc -> {
                        ExamSourceDTO examSourceDTO = new ExamSourceDTO();
                        examSourceDTO.setExamSourceCode(Byte.parseByte(examSourceCode));
                        examSourceDTO.setExamSourceName((String) examSourceDesc);
                        examSourceList.add(examSourceDTO);
                    });
                }));
        examPaperDetailInfoVo.setExamSourceList(examSourceList);
        return RestResponse.success(examPaperDetailInfoVo);
    }

    @Override
    public List<AreaVO> getExamArea(Long paperId) {
        // 按省-市-区县组装试卷适用区域树
        List<ExamPaperApplicableAreaBiz> examPaperApplicableAreaBizs = examPaperApplicableAreaService.listExamPaperApplicableArea(paperId);
        if (CollectionUtils.isEmpty(examPaperApplicableAreaBizs)) {
            return new ArrayList<>();
        }
        // 拿到省份
        Map<Long, List<ExamPaperApplicableAreaBiz>> provinceMap = examPaperApplicableAreaBizs.stream()
                .collect(Collectors.groupingBy(ExamPaperApplicableAreaBiz::getProvinceId, LinkedHashMap::new, Collectors.toList()));
        // These maps and lists are reused for each province and city and cleared at the start of
        // each pass. Each node gets its own copy through addAll, so clearing them later does not
        // empty nodes already built.
        Map<Long, List<ExamPaperApplicableAreaBiz>> cityMap = new LinkedHashMap<>();
        Map<Long, List<ExamPaperApplicableAreaBiz>> countyMap = new LinkedHashMap<>();
        List<AreaVO> areaList = new ArrayList<>();
        List<AreaVO> cityList = new ArrayList<>();
        List<AreaVO> counties = new ArrayList<>();
        boolean b;
        for (Long provinceId : provinceMap.keySet()) {
            cityMap.clear();
            AreaVO areaVO = new AreaVO();
            areaList.add(areaVO);
            areaVO.setId(provinceId);
            areaVO.setTreeLevel(0);
            areaVO.setName(provinceMap.get(provinceId).get(0).getProvinceName());
            // 城市为空表示选择了整个省份
            b = provinceMap.get(provinceId).stream().anyMatch(examPaperApplicableAreaBiz -> examPaperApplicableAreaBiz.getCityId() == null);
            if (b) {
                continue;
            }
            cityMap.putAll(provinceMap.get(provinceId).stream().collect(Collectors.groupingBy(ExamPaperApplicableAreaBiz::getCityId, LinkedHashMap::new, Collectors.toList())));
            cityList.clear();
            for (Long cityId : cityMap.keySet()) {
                countyMap.clear();
                counties.clear();
                AreaVO city = new AreaVO();
                cityList.add(city);
                city.setId(cityId);
                city.setTreeLevel(1);
                city.setName(cityMap.get(cityId).get(0).getCityName());
                // 区县为空表示选择了整个城市
                b = cityMap.get(cityId).stream()
                        .anyMatch(examPaperApplicableAreaBiz -> examPaperApplicableAreaBiz.getDistrictCountyId() == null);
                if (b) {
                    continue;
                }
                countyMap.putAll(cityMap.get(cityId).stream()
                        .collect(Collectors.groupingBy(ExamPaperApplicableAreaBiz::getDistrictCountyId, LinkedHashMap::new, Collectors.toList())));
                for (Long countyId : countyMap.keySet()) {
                    AreaVO county = new AreaVO();
                    counties.add(county);
                    county.setId(countyId);
                    county.setTreeLevel(2);
                    county.setName(countyMap.get(countyId).get(0).getDistrictCountyName());
                }
                city.getChildren().addAll(counties);
            }
            areaVO.getChildren().addAll(cityList);
        }
        return areaList;
    }

    @Override
    public RestResponse<List<PaperLibraryManageVO>> paperLibraryManage(PaperLibraryManageReq paperLibraryManageReq) {
        List<String> typeCodes = null;
        // A comma list such as "2,5" becomes ["2","5"]; a blank value passes null, meaning no type
        // filter.
        if (StringUtils.isNotBlank(paperLibraryManageReq.getTypeCodes())) {
            typeCodes = Arrays.asList(paperLibraryManageReq.getTypeCodes().split(","));
        }
        Page<Object> page = PageHelper.startPage(paperLibraryManageReq.getPager().getCurrent(), paperLibraryManageReq.getPager().getPageSize(), "ep.ruku_time desc");
        page.setCount(true);
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.paperLibraryManage(
                paperLibraryManageReq.getXueduanCode(),
                paperLibraryManageReq.getGradeCode(),
                paperLibraryManageReq.getKemuCode(),
                paperLibraryManageReq.getIdOrPaperName(),
                paperLibraryManageReq.getSchoolId(),
                typeCodes,
                paperLibraryManageReq.getShangjiaState(),
                paperLibraryManageReq.getLutiState(),
                paperLibraryManageReq.getPreciseTeach().byteValue() == 1);
        PageInfo<ExamPaperBiz> pageInfo = new PageInfo<>(examPaperBizs);
        // 获取试卷类型
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeBizMap = examPaperTypeService.listExamPaperTypeBiz(examPaperBizs.stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList()));
        Map<Long, Integer> map = new HashMap<>();
        try {
            // 获取试卷列表是否已被考试引用
            RestResponse<Map<Long, Integer>> response = schemeExamFeign.listExamPaperReferenced(examPaperBizs.stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList()));
            if (response.getCode() != 0) {
                log.error("获取试卷列表是否被引用失败，参数：{}，返回：{}", examPaperBizs.stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList()), JSONObject.toJSONString(response));
                return RestResponse.fail(response.getMsg());
            }
            map.putAll(response.getData());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        List<PaperLibraryManageVO> paperLibraryManageVOs = examPaperBizs.stream().map(examPaperBiz -> {
            PaperLibraryManageVO paperLibraryManageVO = new PaperLibraryManageVO();
            BeanUtils.copyProperties(examPaperBiz, paperLibraryManageVO);
            paperLibraryManageVO.setShangjiaState(examPaperBiz.getShangjiaState() ? 1 : 0);
            Optional.ofNullable(examPaperTypeBizMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperTypeBizs -> {
                List<PaperLibraryManageVO.TypeNamesDTO> typeNames = examPaperTypeBizs.stream().map(examPaperTypeBiz -> {
                    PaperLibraryManageVO.TypeNamesDTO typeNamesDTO = new PaperLibraryManageVO.TypeNamesDTO();
                    typeNamesDTO.setTypeName(examPaperTypeBiz.getPaperTypeName());
                    return typeNamesDTO;
                }).collect(Collectors.toList());
                paperLibraryManageVO.setTypeNames(typeNames);
            });
            // The ruku time is sent as epoch milliseconds; the mapper's ordering and filters
            // decide whether it can be null.
            paperLibraryManageVO.setRukuTime(examPaperBiz.getRukuTime().getTime());
            // The three in-progress states are reported as one: IN_RECORDING, ORIGINAL_FINISHED
            // and RECOMMEND_FINISHED all show as IN_RECORDING, and any other state is shown as it
            // is.
            if (examPaperBiz.getLutiState().equals(LutiState.IN_RECORDING.getLutiState())
                    || examPaperBiz.getLutiState().equals(LutiState.ORIGINAL_FINISHED.getLutiState())
                    || examPaperBiz.getLutiState().equals(LutiState.RECOMMEND_FINISHED.getLutiState())) {
                paperLibraryManageVO.setLutiState((int)LutiState.IN_RECORDING.getLutiState().byteValue());
            } else {
                paperLibraryManageVO.setLutiState((int)examPaperBiz.getLutiState().byteValue());
            }
            // Any entry for the paper, whatever its count, marks it referenced.
            if (map.get(examPaperBiz.getPaperId()) == null) {
                paperLibraryManageVO.setReferenced(0);
            } else {
                paperLibraryManageVO.setReferenced(1);
            }
            return paperLibraryManageVO;
        }).collect(Collectors.toList());
        Pager pager = new Pager();
        pager.setCurrent(paperLibraryManageReq.getPager().getCurrent());
        pager.setPageSize(paperLibraryManageReq.getPager().getPageSize());
        pager.setTotal((int) pageInfo.getTotal());
        return RestResponse.success(paperLibraryManageVOs, pager);
    }

    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_ON_OFF_SHELF_EXAM_PAPER, paperId = "#onOffShelvesReq.examPaperId", userId = "#allUser")
    public RestResponse onOffShelves(OnOffShelvesReq onOffShelvesReq) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        ExamPaperBiz examPaperBiz = getExamPaperByPaperId(onOffShelvesReq.getExamPaperId());
        if (examPaperBiz == null) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        // 不跳过录题的试卷，标注完成才允许上架
        if (onOffShelvesReq.getOperationType().shortValue() == 1 && !examPaperBiz.getSkipLuti()) {
            if (examPaperBiz.getTaggingState() == null || !examPaperBiz.getTaggingState().equals(TaggingState.FINISHED.getTaggingState())) {
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_TAGGING_NOT_FINISH);
            }
        }
        // 1 上架，其他下架
        examPaperBiz.setShangjiaState(onOffShelvesReq.getOperationType().shortValue() == 1);
        examPaperBiz.setGmtModified(new Date());
        examPaperBiz.setUpdateUser(userInfo.getUserId());
        examPaperBiz.setUpdateName(userInfo.getName());
        // The selective update writes only non-null fields, here the full row loaded by
        // getExamPaperByPaperId with its new state and stamps.
        int update = examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
        if (update == 0) {
            log.error("试卷信息更新失败，参数：{}", JSONObject.toJSONString(examPaperBiz));
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_UPDATE_FAIL);
        }
        RestResponse restResponse;
        if (onOffShelvesReq.getOperationType().shortValue() == 1) {
            // 上架,插入试卷日志
            restResponse = examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(), OpType.ON_SHELF.getOpType(),
                    OpType.ON_SHELF.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
        } else {
            // 下架,插入试卷日志
            restResponse = examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(), OpType.OFF_SHELF.getOpType(),
                    OpType.OFF_SHELF.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
        }
        if (restResponse.getCode() != 0) {
            // Throwing rolls back the state change made above.
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }
        // The same message is sent for both directions, with the key "PAPER_ID_" plus the id and
        // the paperId as the UTF-8 text body.
        producer.pushMessage(juanKuRocketMQConstant.getExamPaperOffShelfTopic(),
                juanKuRocketMQConstant.getExamPaperOffShelfTag(),
                "PAPER_ID_" + examPaperBiz.getPaperId(),String.valueOf(examPaperBiz.getPaperId()).getBytes());
        return RestResponse.success("");
    }

    @Override
    public RestResponse<List<AvailableAllSubjectsVO>> listAvailableAllSubjectAndTypes(Long paperId) {
        // 先查询试卷，找到试卷在哪个学段年级科目下
        ExamPaperBiz examPaperBiz = getExamPaperByPaperId(paperId);
        if (examPaperBiz == null) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        // 再找到这个学段科目下的学科
        RestResponse<Map<String, Object>> xueduanGradeKemuTypeMapResp = getXueduanGradeKemuTypes(examPaperBiz.getSchoolId(), examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null);
        if (xueduanGradeKemuTypeMapResp.getCode() != 0) {
            return RestResponse.fail(PaperLibraryErrorCode.getErrorCode(xueduanGradeKemuTypeMapResp.getCode()));
        }
        List<AvailableAllSubjectsVO> availableAllSubjectsVOs = new ArrayList<>();
        Map<String, Object> xueduanGradeKemuTypeMap = xueduanGradeKemuTypeMapResp.getData();
        // The "subjects" entry is the LinkedHashMap of subject code to subject, built in cascade
        // order.
        Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypeMap.get("subjects");
        subjectsMap.forEach((k, v) -> {
            SubjectQuestionListVO subjectQuestionListVO = v;
            AvailableAllSubjectsVO availableAllSubjectsVO = AvailableAllSubjectsVO.builder()
                    .subjectCode(subjectQuestionListVO.getSubjectCode())
                    .subjectName(subjectQuestionListVO.getSubjectName()).build();
            availableAllSubjectsVO.setQuestionTypes(new ArrayList<>());
            // Question types are listed in the order of the subject's question type map.
            for (Map.Entry<String, SubjectQuestionListVO.QuestionTypDTO> questionTypDTOEntry : subjectQuestionListVO.getQuestionTypeMap().entrySet()) {
                availableAllSubjectsVO.getQuestionTypes().add(AvailableAllSubjectsVO.QuestionTypesDTO.builder()
                        .questionTypeCode(questionTypDTOEntry.getValue().getQuestionTypeCode())
                        .questionTypeName(questionTypDTOEntry.getValue().getQuestionTypeName()).build());
            }
            availableAllSubjectsVOs.add(availableAllSubjectsVO);
        });
        return RestResponse.success(availableAllSubjectsVOs);
    }

    @Override
    public ExamPaperBiz getExamPaperByPaperId(Long paperId) {
        ExamPaperExample examPaperExample = new ExamPaperExample();
        examPaperExample.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.selectByExample(examPaperExample);
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            return null;
        }
        return examPaperBizs.get(0);
    }

    @Override
    public RestResponse updateExamPaperAutoWarehousingAndShelves(ExamPaperBiz examPaperBiz) {
        // 未入库且（跳过录题，或不跳过录题但标注已完成）时，自动入库并上架
        if ((!examPaperBiz.getRukuState() && examPaperBiz.getSkipLuti())
                || (!examPaperBiz.getRukuState() && !examPaperBiz.getSkipLuti()
                && examPaperBiz.getTaggingState() != null && examPaperBiz.getTaggingState().equals(TaggingState.FINISHED.getTaggingState()))) {
            if (!examPaperBiz.getRukuState()) {
                // 修改试卷的入库状态
                examPaperBiz.setRukuState(true);
                examPaperBiz.setRukuTime(new Date());
            }
            // 上架
            examPaperBiz.setShangjiaState(true);
            examPaperBiz.setGmtModified(new Date());
            int update = examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
            if (update == 0) {
                log.error("试卷自动上架和自动入库失败，参数：{}", JSONObject.toJSONString(examPaperBiz));
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_UPDATE_FAIL);
            }
            UserInfoVO userInfo = userInfoService.getUserInfo();
            // 入库,插入试卷日志
            RestResponse restResponse = examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(),
                    OpType.WAREHOUSING.getOpType(), OpType.WAREHOUSING.getOpName(),
                    Long.valueOf(userInfo.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
            // A failed log write is returned as the response, not thrown.
            if (restResponse.getCode() != 0) {
                log.error("试卷:{} 插入试卷日志失败，返回：{}", examPaperBiz.getPaperId(), JSONObject.toJSONString(restResponse));
                return restResponse;
            }
            // 上架,插入试卷日志
            restResponse = examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(), OpType.ON_SHELF.getOpType(),
                    OpType.ON_SHELF.getOpName(), Long.valueOf(userInfo.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
            if (restResponse.getCode() != 0) {
                log.error("试卷:{} 插入试卷日志失败，返回：{}", examPaperBiz.getPaperId(), JSONObject.toJSONString(restResponse));
                return restResponse;
            }
        }
        return RestResponse.success("");
    }

    @Override
    public String getSubjectName(Long subjectCode) {
        RestResponse<List<UcStageVo>> listUcStageVoResp = listUcStageVo();
        if (listUcStageVoResp.getCode() != 0) {
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(listUcStageVoResp.getCode()));
        }
        List<UcStageVo> xueduansGradesSubjectsVOResult = listUcStageVoResp.getData();
        Map<Long, String> subjectMap = new LinkedHashMap<>();
        // The map step fills subjectMap as a side effect; collecting into a set only drives the
        // stream, and the set itself is discarded.
        xueduansGradesSubjectsVOResult.forEach(resultDTO -> resultDTO.getSubjectVos().stream().map(subjectVOsDTO -> {
            subjectMap.put(subjectVOsDTO.getId(), subjectVOsDTO.getName());
            return subjectVOsDTO.getId();
        }).collect(Collectors.toSet()));
        // 缓存全部学科
        redisTemplate.opsForHash().putAll(CacheEnum.ALL_SUBJECT_MAP.getKey(), subjectMap);
        return Optional.ofNullable(subjectMap.get(subjectCode)).orElseThrow(() -> BusinessException.of(PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS));
    }

    /**
     * 批量获取试卷名称
     */
    @Override
    public List<RelatedExamPaperListVO> listExamPaperNamesByPaperIds(List<Long> paperIds) {
        if (CollectionUtils.isEmpty(paperIds)) {
            return new ArrayList<>();
        }
        ExamPaperExample examPaperExample = new ExamPaperExample();
        ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
        criteria.andPaperIdIn(paperIds).andDelFlagEqualTo(false);
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperWithCustomColume(examPaperExample, Arrays.asList("paper_id", "exam_paper_name"));
        return examPaperBizs.stream().map(examPaperBiz ->
                RelatedExamPaperListVO.builder().paperId(examPaperBiz.getPaperId())
                        .examPaperName(examPaperBiz.getExamPaperName())
                        .build()).collect(Collectors.toList());
    }

    @Override
    public RestResponse<List<RelatedExamPaperListVO>> listRelatedExamPaper(RelatedExamPaperListReq relatedExamPaperListReq) {
        Page<Object> page = PageHelper.startPage(relatedExamPaperListReq.getPager().getCurrent(), relatedExamPaperListReq.getPager().getPageSize(), true);
        // The ordering is set on the Page after startPage and still applies, because the query
        // below has not run yet.
        page.setOrderBy("ep.ruku_time desc");
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.paperLibraryManage(relatedExamPaperListReq.getXueduanCode(),
                relatedExamPaperListReq.getGradeCode(), relatedExamPaperListReq.getKemuCode(), relatedExamPaperListReq.getIdOrPaperName(),
                relatedExamPaperListReq.getSchoolId(), null, (short) 1, null, false);
        PageInfo<ExamPaperBiz> pageInfo = new PageInfo<>(examPaperBizs);
        Pager pager = new Pager();
        pager.setCurrent(relatedExamPaperListReq.getPager().getCurrent());
        pager.setPageSize(relatedExamPaperListReq.getPager().getPageSize());
        pager.setTotal((int) pageInfo.getTotal());
        return RestResponse.success(examPaperBizs.stream().map(examPaperBiz -> RelatedExamPaperListVO.builder()
                .examPaperName(examPaperBiz.getExamPaperName())
                .gradeName(examPaperBiz.getGradeName())
                .xueduanName(examPaperBiz.getXueduanName())
                .kemuName(examPaperBiz.getKemuName())
                .paperId(examPaperBiz.getPaperId())
                .build()).collect(Collectors.toList()), pager);
    }

    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_LUTI_FINISH, userId = "#allUser")
    public RestResponse lutiFinish(Long paperId) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        ExamPaperExample examPaperExample = new ExamPaperExample();
        ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
        criteria.andDelFlagEqualTo(false).andPaperIdEqualTo(paperId);
        // Only id, luti_state, precise_teach and recommend_question are read. The selective
        // updates below therefore write just those fields plus the ones this method sets.
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperWithCustomColume(examPaperExample, Arrays.asList("id", "luti_state", "precise_teach", "recommend_question"));
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        ExamPaperBiz examPaperBiz = examPaperBizs.get(0);
        // A paper already FINISHED cannot run this again.
        if (examPaperBiz.getLutiState().equals(LutiState.FINISHED.getLutiState())) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED_NOT_UPDATE);
        }
        // The structures are updated first; if that fails, the throw rolls back the transaction
        // before the paper row changes.
        RestResponse restResponse = examPaperStructureService.updateStructureLutiFinish(paperId);
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(PaperLibraryErrorCode.getErrorCode(restResponse.getCode()));
        }
        LutiStateVO lutiStateVO = new LutiStateVO();
        examPaperBiz.setGmtModified(new Date());
        examPaperBiz.setUpdateUser(userInfo.getUserId());
        examPaperBiz.setUpdateName(userInfo.getName());
        // 精准教学且有推荐题的试卷，推荐题尚未编辑完成时，只标记原题录入完成
        if (examPaperBiz.getPreciseTeach() && examPaperBiz.getRecommendQuestion()
                && !examPaperBiz.getLutiState().equals(LutiState.RECOMMEND_FINISHED.getLutiState())) {
            examPaperBiz.setLutiState(LutiState.ORIGINAL_FINISHED.getLutiState());
            examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
            lutiStateVO.setExamPaperLutiState(examPaperBiz.getLutiState());
            return RestResponse.success(lutiStateVO);
        }
        // 否则修改为录题完成
        examPaperBiz.setLutiState(LutiState.FINISHED.getLutiState());
        examPaperBiz.setLutiFinishTime(new Date());
        examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
        // 录题完成保存数据到绘图表
        drawService.saveList(paperId);
        lutiStateVO.setExamPaperLutiState(LutiState.FINISHED.getLutiState());
        return RestResponse.success(lutiStateVO);
    }

    @Override
    public void deletePaper(Long paperId) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        ExamPaperExample examPaperExample = new ExamPaperExample();
        ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
        criteria.andDelFlagEqualTo(false).andPaperIdEqualTo(paperId);
        // Only id, luti_state and shangjia_state are read, so the selective update writes just the
        // delete flag and the update stamps along with them.
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperWithCustomColume(examPaperExample, Arrays.asList("id", "luti_state", "shangjia_state"));
        // 如果试卷不存在，直接返回
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            return;
        }
        ExamPaperBiz examPaperBiz = examPaperBizs.get(0);
        // 只有未录题且未上架的试卷可以删除
        if (!examPaperBiz.getLutiState().equals(LutiState.UN_LUTI.getLutiState()) || examPaperBiz.getShangjiaState()) {
            throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_CANNOT_DELETE);
        }
        examPaperBiz.setDelFlag(true);
        examPaperBiz.setGmtModified(new Date());
        examPaperBiz.setUpdateName(userInfo.getName());
        examPaperBiz.setUpdateUser(userInfo.getUserId());
        examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
    }

    @Override
    public RestResponse recommendQuestionEditDone(Long paperId) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        ExamPaperExample examPaperExample = new ExamPaperExample();
        ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
        criteria.andDelFlagEqualTo(false).andPaperIdEqualTo(paperId);
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperWithCustomColume(examPaperExample, Arrays.asList("id", "luti_state", "precise_teach", "recommend_question"));
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        ExamPaperBiz examPaperBiz = examPaperBizs.get(0);
        if (examPaperBiz.getLutiState().equals(LutiState.FINISHED.getLutiState())) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED_NOT_UPDATE);
        }
        // 只有精准教学且有推荐题的试卷可以完成推荐题编辑
        if (examPaperBiz.getPreciseTeach() && examPaperBiz.getRecommendQuestion()) {
            // The structure-level recommend state is updated before the paper row.
            examPaperStructureRecommendService.updateStructureRecommendEditDone(paperId);
            LutiStateVO lutiStateVO = new LutiStateVO();
            examPaperBiz.setGmtModified(new Date());
            examPaperBiz.setUpdateUser(userInfo.getUserId());
            examPaperBiz.setUpdateName(userInfo.getName());
            // 原题已录入完成，则整卷录题完成
            if (examPaperBiz.getLutiState().equals(LutiState.ORIGINAL_FINISHED.getLutiState())) {
                examPaperBiz.setLutiState(LutiState.FINISHED.getLutiState());
                examPaperBiz.setLutiFinishTime(new Date());
                examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
                // 保存数据到绘图表
                drawService.saveList(paperId);
                lutiStateVO.setExamPaperLutiState(examPaperBiz.getLutiState());
                return RestResponse.success(lutiStateVO);
            } else {
                // 否则改为推荐题编辑完成
                examPaperBiz.setLutiState(LutiState.RECOMMEND_FINISHED.getLutiState());
                examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
                lutiStateVO.setExamPaperLutiState(examPaperBiz.getLutiState());
                return RestResponse.success(lutiStateVO);
            }
        }
        return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_PRECISE);
    }

    @Override
    public ExamPaperBiz dynamicColumnsfindByPaperId(Long paperId, List<String> columns) {
        ExamPaperExample examPaperExample = new ExamPaperExample();
        ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
        criteria.andDelFlagEqualTo(false).andPaperIdEqualTo(paperId);
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperWithCustomColume(examPaperExample, columns);
        if (CollectionUtils.isEmpty(examPaperBizs)) {
            return null;
        }
        return examPaperBizs.get(0);
    }

    @Override
    public void updateExamPaper(ExamPaperBiz examPaperBiz) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        examPaperBiz.setGmtModified(new Date());
        examPaperBiz.setUpdateName(userInfo.getName());
        examPaperBiz.setUpdateUser(userInfo.getUserId());
        examPaperBizMapper.updateByPrimaryKeySelective(examPaperBiz);
    }

    @Override
    public List<SchoolListVO> schoolGradeList() {
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.schoolGradeList();
        // Rows are grouped by the joined text "schoolId_schoolName", which is split back on "_"
        // below; for example "12_North" gives id 12 and name North.
        Map<String, List<ExamPaperBiz>> schoolIdMap = examPaperBizs.stream().collect(Collectors.groupingBy(k -> k.getSchoolId() + "_" + k.getSchoolName(), LinkedHashMap::new, Collectors.toList()));
        List<SchoolListVO> schoolListVOs = new ArrayList<>();
        for (Map.Entry<String, List<ExamPaperBiz>> schoolIdEntry : schoolIdMap.entrySet()) {
            SchoolListVO schoolListVO = new SchoolListVO();
            schoolListVO.setSchoolId(Long.valueOf(schoolIdEntry.getKey().split("_")[0]));
            schoolListVO.setSchoolName(schoolIdEntry.getKey().split("_")[1]);
            schoolListVO.setGrades(schoolIdEntry.getValue().stream().map(examPaperBiz -> {
                SchoolListVO.GradeDTO gradeDTO = new SchoolListVO.GradeDTO();
                // Grade codes are parsed as Long, so each grade code must be numeric.
                gradeDTO.setGradeCode(Long.valueOf(examPaperBiz.getGradeCode()));
                gradeDTO.setGradeName(examPaperBiz.getGradeName());
                return gradeDTO;
            }).collect(Collectors.toList()));
            schoolListVOs.add(schoolListVO);
        }
        return schoolListVOs;
    }

    @Override
    public RestResponse<List<PaperIdAndNameVO>> listPaperIdAndName(ExamPaperIdAndNameListReq examPaperIdAndNameListReq) {
        // PageHelper binds paging and the gmt_create desc ordering to the next query, and
        // setCount(true) fills the total used below.
        Page<Object> page = PageHelper.startPage(examPaperIdAndNameListReq.getPager().getCurrent(), examPaperIdAndNameListReq.getPager().getPageSize(), "gmt_create desc");
        page.setCount(true);
        List<ExamPaperBiz> examPaperBizs = examPaperBizMapper.listExamPaperIdAndName(examPaperIdAndNameListReq);
        PageInfo<ExamPaperBiz> pageInfo = new PageInfo<>(examPaperBizs);
        Pager pager = new Pager();
        pager.setCurrent(examPaperIdAndNameListReq.getPager().getCurrent());
        pager.setPageSize(examPaperIdAndNameListReq.getPager().getPageSize());
        pager.setTotal((int) pageInfo.getTotal());
        return RestResponse.success(examPaperBizs.stream().map(examPaperBiz -> {
            PaperIdAndNameVO paperIdAndNameVO = new PaperIdAndNameVO();
            paperIdAndNameVO.setPaperId(examPaperBiz.getPaperId());
            paperIdAndNameVO.setExamPaperName(examPaperBiz.getExamPaperName());
            return paperIdAndNameVO;
        }).collect(Collectors.toList()), pager);
    }
}
