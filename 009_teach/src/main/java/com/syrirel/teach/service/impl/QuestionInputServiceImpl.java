/*
 * Handles entering questions into a question bank, by hand or from a split template, and listing
 * them back. getRecordList asks Elasticsearch which of the current user's questions match and in
 * what order, then fills each row from database tables plus stage and subject names from remote
 * APIs. add, addV2 and saveSplit all write through addQuestionDetails, which stores one question
 * with its content, options, chapters, sources and years. After that, each caller adds a status
 * row, a user link, an index document and an operation-log message for the top-level number.
 * getQuestionDuplicateChecking, addFile, getRejectReason and uploadSplitFile are smaller lookups
 * and uploads beside that flow.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.excel.util.DateUtils;
import com.alibaba.fastjson.JSON;
import com.aliyun.openservices.ons.api.SendResult;
import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.AuditStatusEnum;
import com.syrirel.teach.commons.enums.CompositeFlagEnum;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.InputModeEnum;
import com.syrirel.teach.commons.enums.LabelStatusEnum;
import com.syrirel.teach.commons.enums.OperateModuleEnum;
import com.syrirel.teach.commons.enums.OperateTypeEnum;
import com.syrirel.teach.commons.enums.PutawayStatusEnum;
import com.syrirel.teach.commons.enums.QuestionContentEnum;
import com.syrirel.teach.commons.enums.QuestionStatusEnum;
import com.syrirel.teach.commons.enums.QuestionTemplateEnum;
import com.syrirel.teach.commons.enums.QuestionUserTypeEnum;
import com.syrirel.teach.commons.enums.SortEnum;
import com.syrirel.teach.commons.enums.UserRelateTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.util.oss.AliYunOssUtil;
import com.syrirel.teach.commons.util.ConvertUtils;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.HtmlUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.util.okhttp.OkHttpUtil;
import com.syrirel.teach.commons.util.time.DateConvertUtil;
import com.syrirel.teach.provider.business.api.feign.UcStageApi;
import com.syrirel.teach.provider.business.api.feign.UcSubjectApi;
import com.syrirel.teach.provider.business.api.model.dto.UcSubjectQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSubjectVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.dao.BaseQuestionTypeDaoImpl;
import com.syrirel.teach.repository.dao.OperateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionChapterReleteDaoImpl;
import com.syrirel.teach.repository.dao.QuestionContentRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionDaoImpl;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.QuestionOptionDaoImpl;
import com.syrirel.teach.repository.dao.QuestionStatusDaoImpl;
import com.syrirel.teach.repository.dao.QuestionUserRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionYearRelateDaoImpl;
import com.syrirel.teach.repository.dao.TkQuesitonSourceRelateDaoImpl;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkOperateLog;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionOption;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;
import com.syrirel.teach.repository.model.biz.QuestionDetailResponseBiz;
import com.syrirel.teach.repository.model.dto.manage.RecordListDto;
import com.syrirel.teach.repository.model.dto.question.QuestionSplitDto;
import com.syrirel.teach.repository.model.dto.question.QuestionStatusDto;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;
import com.syrirel.teach.repository.model.request.OptionRequest;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionContentRequest;
import com.syrirel.teach.repository.model.request.RecordListRequest;
import com.syrirel.teach.repository.model.vo.SplitQuestionVo;
import com.syrirel.teach.repository.model.vo.manage.RecordListVo;
import com.syrirel.teach.service.QuestionInputService;
import com.syrirel.teach.service.TiKuManageServiceImpl;
import com.syrirel.vo.OptionVO;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service whose only state is injected DAOs and clients, so one instance serves all
 * requests; the acting user comes from ThreadLocalHolder or from a method argument.
 */
@Service
public class QuestionInputServiceImpl implements QuestionInputService {

    private static final Logger log = LoggerFactory.getLogger(QuestionInputServiceImpl.class);


    @Autowired
    private QuestionDaoImpl questionDao;

    @Autowired
    private QuestionContentRelateDaoImpl questionContentRelateDao;

    @Resource
    private OperateDaoImpl operateDao;

    @Autowired
    private QuestionOptionDaoImpl questionOptionDao;

    @Autowired
    private QuestionChapterReleteDaoImpl questionChapterReleteDao;

    @Autowired
    private TkQuesitonSourceRelateDaoImpl sourceRelateDao;

    @Autowired
    private QuestionYearRelateDaoImpl questionYearRelateDao;

    /**
     * Search index DAO: it answers list and duplicate queries and receives one document per saved
     * top-level question.
     */
    @Autowired
    private QuestionEsDaoImpl questionEsDao;

    @Resource
    private AliYunOssUtil aliYunOssUtil;

    @Autowired
    private BaseQuestionTypeDaoImpl baseQuestionTypeDao;

    /**
     * Writes the question status rows that the listing later filters on through the index.
     */
    @Autowired
    private QuestionStatusDaoImpl questionStatusDao;

    /**
     * Links a user to question numbers; the save paths link only top-level numbers.
     */
    @Autowired
    private QuestionUserRelateDaoImpl questionUserRelateDao;

    /**
     * Remote stage list, used only to turn term codes into names in getRecordList.
     */
    @Autowired
    private UcStageApi ucStageApi;

    /**
     * Remote subject lookup, used only to turn subject codes into names in getRecordList.
     */
    @Autowired
    private UcSubjectApi ucSubjectApi;

    /**
     * Supplies a full detail object per question number for the duplicate check.
     */
    @Autowired
    private TiKuManageServiceImpl tiKuManageService;

    /**
     * HTTP client used only by uploadSplitFile to forward a file.
     */
    @Resource
    private OkHttpUtil okHttpUtil;


    @Override
    public RestResponse<PagerResult<RecordListVo>> getRecordList(RecordListRequest request){
        // The search index decides which questions are on the page and how many exist; the
        // database supplies the row fields. The user id from ThreadLocalHolder limits results to
        // questions that user created.
        log.info("录题列表:recordListRequest=={},", JSON.toJSONString(request));
        PagerResult<RecordListVo> result = new PagerResult<>();
        UcUserResearcherLoginVo userResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        Long userId = userResearcherLoginVo.getUserId();
        // Each must clause is ANDed; the term, subject and putaway filters are added only when the
        // request carries a non-null value.
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        boolQueryBuilder.must(QueryBuilders.matchQuery("createId", userId));
        if (request.getTermCode() != null) {
            boolQueryBuilder.must(QueryBuilders.matchQuery("termCode", request.getTermCode()));
        }
        if (request.getSubjectCode() != null) {
            boolQueryBuilder.must(QueryBuilders.matchQuery("subjectCode", request.getSubjectCode()));
        }
        if (request.getPutawayStatus() != null) {
            boolQueryBuilder.must(QueryBuilders.matchQuery("putawayStatus", request.getPutawayStatus()));
        }
        // The date filter applies only when both bounds are given, so a lone start or end time is
        // ignored; both bounds are inclusive epoch milliseconds.
        if (StringUtils.isNotEmpty(request.getStartTime()) && StringUtils.isNotEmpty(request.getEndTime())) {
            boolQueryBuilder.filter(QueryBuilders.rangeQuery("createTimeLong").gte(DateConvertUtil.strToDate(request.getStartTime()).getTime()).lte(DateConvertUtil.strToDate(request.getEndTime()).getTime()));
        }
        // Record status 2 keeps only MARKED questions, and 3 keeps statuses whose code is at least
        // MARK_IN_THE's. Any other value adds no status filter.
        if (request.getRecordStatus() == 2) {
            boolQueryBuilder.must(QueryBuilders.matchQuery("questionStatus", QuestionStatusEnum.MARKED.getCode()));
        } else if (request.getRecordStatus() == 3) {
            boolQueryBuilder.filter(QueryBuilders.rangeQuery("questionStatus").gte(QuestionStatusEnum.MARK_IN_THE.getCode()));
        }
        // An all-digit keyword searches by question number. Any other keyword becomes a wildcard
        // on stem text, so "abc" matches "*abc*". minimumShouldMatch(1) makes this single should
        // clause required alongside the musts.
        if (StringUtils.isNotEmpty(request.getQuestionNumberOrStem())) {
            if (StringUtils.isNumeric(request.getQuestionNumberOrStem())) {
                boolQueryBuilder.should(QueryBuilders.matchQuery("questionNumber", request.getQuestionNumberOrStem())).minimumShouldMatch(1);
            } else {
                boolQueryBuilder.should(QueryBuilders.wildcardQuery("stemContentText", "*" + request.getQuestionNumberOrStem() + "*")).minimumShouldMatch(1);
            }

        }
        // Spring Data pages are zero-based, so the client's current page 1 becomes page 0; current
        // must therefore be at least 1.
        Pageable pageable = PageRequest.of(request.getCurrent() - 1, request.getPageSize());
        NativeSearchQuery searchQuery = new NativeSearchQueryBuilder().withQuery(boolQueryBuilder).withPageable(pageable).build();
        // Newest first by creation time in the index; the rows are re-sorted by record time at the
        // end.
        searchQuery.addSort(Sort.by(Sort.Direction.DESC, "createTime"));
        Page<QuestionEsEntity> questionEsEntityPage = questionEsDao.getEsQuestionPage(searchQuery);
        List<Long> questionNumberList = questionEsEntityPage.getContent().stream().map(QuestionEsEntity::getQuestionNumber).collect(Collectors.toList());
        log.info("Es查询出的题号列表：{}",questionNumberList);
        // An empty page returns at once with a blank Pager, so no database or remote calls are
        // made.
        if(CollectionUtils.isEmpty(questionNumberList)){
            return RestResponse.success(result, new Pager());
        }
        // Rows come back in whatever order the DAO uses, not the index order.
        List<RecordListDto> recordListDtoList = questionDao.getListByQuestionNumberList(questionNumberList);
        List<RecordListVo> recordListVoList = ConvertUtils.convertList(RecordListDto.class, RecordListVo.class, recordListDtoList, null);
        // The total comes from the index hit count, not from the number of database rows found.
        Pager pager = getPager((int) questionEsEntityPage.getTotalElements(), request.getPageSize(), request.getCurrent());
        if (EmptyUtil.isEmpty(recordListDtoList)) {
            return RestResponse.success(result, pager);
        }
        //查询组装选项列表
        List<TkQuestionContentRelate> tkQuestionContentRelateList = questionContentRelateDao.queryByQuestionNumberList(questionNumberList);
        // All content rows of the page's questions, of every type, grouped by question number;
        // getOptionListMap reads the option rows from this map.
        Map<Long, List<TkQuestionContentRelate>> relateMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(tkQuestionContentRelateList)) {
            relateMap = tkQuestionContentRelateList.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));
        }

        /**题干内容**/
        List<TkQuestionContentRelate> tkQuestionStemContentRelateList = new ArrayList<>();
        // Stem rows are kept apart so each listing row can show its stem text and picture flag.
        for (TkQuestionContentRelate questionContentRelate : tkQuestionContentRelateList) {
            if (questionContentRelate.getContentTypeCode().equals(QuestionContentEnum.stem.getCode())) {
                tkQuestionStemContentRelateList.add(questionContentRelate);
            }
        }
        //选项列表
        Map<Long, List<OptionVO>> returnOptionMap = getOptionListMap(questionNumberList, relateMap);
        // A set removes duplicate type codes, so one batch query covers the page.
        Set<Long> questionTypeCodeList = recordListVoList.stream().map(RecordListVo::getQuestionTypeCode).collect(Collectors.toSet());
        List<TkBaseQuestionType> tkBaseQuestionTypeList = baseQuestionTypeDao.queryByQuestionTypeCodeList(questionTypeCodeList);

        //学段学科
        List<UcStageVo> ucStageVoList = ucStageApi.listStageGrade().getResult();
        log.info("查询学段列表:{}", JSON.toJSONString(ucStageVoList));
        // Subject codes are converted to strings because the remote query and the returned codes
        // are strings.
        Set<String> subjectCodeSet = recordListVoList.stream().map(p -> p.getSubjectCode().toString()).collect(Collectors.toSet());
        UcSubjectQueryDto ucSubjectQueryDto = new UcSubjectQueryDto();
        ucSubjectQueryDto.setCodes(subjectCodeSet.toArray(new String[subjectCodeSet.size()]));
        List<UcSubjectVo> ucSubjectVoList = ucSubjectApi.listSubjectByCondition(ucSubjectQueryDto).getResult();
        log.info("查询学科列表:{}", JSON.toJSONString(ucSubjectVoList));
        // Row numbers start at 1 and follow the database order, because they are assigned before
        // the sort below.
        AtomicInteger no = new AtomicInteger();
        // A single-assignment copy of the option map for use inside the lambda.
        Map<Long, List<OptionVO>> finalOptionMap = returnOptionMap;
        recordListVoList.stream().forEach(vo -> {
            vo.setNo(no.incrementAndGet());
            vo.setInputModeName(InputModeEnum.fromType(vo.getInputModeCode()).getMsg());
            vo.setOptionList(finalOptionMap.get(vo.getQuestionNumber()));
            // The audit name is set only when the status is non-null and maps to a known enum
            // value; otherwise it stays unset.
            if (vo.getAuditStatus() != null && AuditStatusEnum.fromCode(vo.getAuditStatus()) != null) {
                vo.setAuditName(AuditStatusEnum.fromCode(vo.getAuditStatus()).getMsg());
            }
            // Linear scan over all stems; if a question had several stem rows, the last one
            // matched would win.
            tkQuestionStemContentRelateList.stream().forEach(stem -> {
                if (vo.getQuestionNumber().equals(stem.getQuestionNumber())) {
                    vo.setStem(stem.getContent());
                    vo.setPictureFlag(stem.getPictureFlag());
                }
            });

            tkBaseQuestionTypeList.stream().forEach(entity -> {
                if (vo.getQuestionTypeCode().equals(entity.getCode())) {
                    vo.setQuestionTypeName(entity.getQuestionName());
                }
            });

            ucStageVoList.stream().forEach(stageVo -> {
                if (vo.getTermCode().toString().equals(stageVo.getCode())) {
                    vo.setTermName(stageVo.getName());
                }
            });

            ucSubjectVoList.stream().forEach(subjectVo -> {
                if (vo.getSubjectCode().toString().equals(subjectVo.getCode())) {
                    vo.setSubjectName(subjectVo.getName());
                }
            });


        });
        // Final order is by record time, newest first. For example, rows recorded on day 2 and day
        // 1 end up as day 2 then day 1.
        Collections.sort(recordListVoList, new Comparator<RecordListVo>() {
            @Override
            public int compare(RecordListVo o1, RecordListVo o2) {
                try {
                    Date putTimeDate1 = DateUtils.parseDate(o1.getRecordTime());
                    Date putTimeDate2 = DateUtils.parseDate(o2.getRecordTime());
                    return Long.compare(putTimeDate2.getTime(), putTimeDate1.getTime());
                } catch (ParseException e) {
                    return 1;
                }
            }
        });

        result.setResult(recordListVoList);
        return RestResponse.success(result, pager);
    }

    /**
     * 获取选项是否正确
     *
     * @param questionNumberList
     * @param relateMap
     * @return
     */
    private Map<Long, List<OptionVO>> getOptionListMap(List<Long> questionNumberList, Map<Long, List<TkQuestionContentRelate>> relateMap) {
        // Joins option rows, which hold the value and correct flag, with option-type content rows,
        // which hold the text, through the option id. The result maps each question number to its
        // OptionVO list. A question with no option rows has no key, so the listing gets null for
        // it.
        List<TkQuestionOption> options = questionOptionDao.selectByQuestionNumberList(questionNumberList);
        Map<Long, List<TkQuestionOption>> optionMap = new HashMap<>();
        Map<Long, List<OptionVO>> returnOptionMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(options)) {
            optionMap = options.stream().collect(Collectors.groupingBy(TkQuestionOption::getQuestionNumber));
            // Each question's option rows are paired with the same question's content rows from
            // the map built by the caller.
            for (Long questionNumber : optionMap.keySet()) {
                List<TkQuestionOption> options1 = optionMap.get(questionNumber);
                List<TkQuestionContentRelate> relates = relateMap.get(questionNumber);
                List<OptionVO> optionVOS = new ArrayList<>();
                for (TkQuestionOption option : options1) {
                    OptionVO optionVO = new OptionVO();
                    optionVO.setCorrectFlag(option.getCorrectFlag());
                    // An option is appended only when an option-type content row carries its id.
                    // An option with no such row is left out, and each further matching row
                    // appends the same OptionVO again.
                    for (TkQuestionContentRelate relate : relates) {
                        if (relate.getContentTypeCode().equals(QuestionContentEnum.option.getCode()) && option.getId().equals(relate.getOptionId())) {
                            optionVO.setContent(relate.getContent());
                            optionVO.setContentText(relate.getContentText());
                            optionVO.setOptionValue(option.getOptionValue());
                            optionVO.setPictureFlag(relate.getPictureFlag());
                            optionVOS.add(optionVO);
                        }
                    }
                }
                returnOptionMap.put(questionNumber, optionVOS);
            }
        }
        return returnOptionMap;
    }

    /**
     * 录题保存
     *
     * @param request
     * @return
     */
    @Override
    @Transactional
    public RestResponse add(QuestionAddRequest request) {
        // Order matters: the parent is stored first, then its children, then the status row, user
        // link, index document and log message, all keyed by the parent's number. The user comes
        // from ThreadLocalHolder.
        log.info("保存试题:recordListRequest=={},", JSON.toJSONString(request));
        UcUserResearcherLoginVo userResearcherLoginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        Long userId = userResearcherLoginVo.getUserId();
        String userName = userResearcherLoginVo.getName();
        // Questions saved here are always recorded as hand-entered.
        Integer inputMode = InputModeEnum.HAND.getCode();
        /**保存试题**/
        Long questionNumber = addQuestionDetails(request, userId, inputMode);
        if (!EmptyUtil.isEmpty(request.getChildrenList())) {
            request.getChildrenList().stream().forEach(p -> {
                p.setParentQuestionNumber(questionNumber);
                addQuestionDetails(p, userId, inputMode);
            });
        }
        /**保存试题关联状态表记录**/
        log.info("保存试题关联状态表记录-questionNumber:{}", questionNumber);
        // A new hand-entered question starts as MARK_IN_THE, TO_MARK, TO_AUDIT and DOWN. Only the
        // parent number gets a status row; children get none here.
        QuestionStatusDto questionStatusDto = getQuestionStatusDto(questionNumber);
        questionStatusDto.setQuestionNumList(Arrays.asList(questionNumber));
        questionStatusDao.saveQuestionStatusInfo(questionStatusDto);
        /**保存便捷路径**/
        log.info("保存用户:userId=={},questionNumber=={},", userId, questionNumber);
        // Only the parent number is linked to the user.
        questionUserRelateDao.saveQuestionUserRelate(userId, QuestionUserTypeEnum.QUESTION.getCode(), Arrays.asList(questionNumber));

        /**保存ES**/
        QuestionContentRequest questionContentRequest = request.getContentList().stream().filter(p -> "stem".equals(p.getContentTypeCode())).collect(Collectors.toList()).get(0);
        // The index document takes MARK_IN_THE as its status. Classification defaults to 1 when
        // the request leaves it empty.
        questionEsDao.addEsQuestion(questionNumber, questionContentRequest.getContentText(), request.getTermCode(), request.getSubjectCode(), request.getQuestionTypeCode(), inputMode,QuestionStatusEnum.MARK_IN_THE.getCode(), userId,
                EmptyUtil.isEmpty(request.getQuestionClassification()) ? 1 : request.getQuestionClassification());

        /**保存操作记录**/
        SendResult send = operateDao.addOperateSendMessage(userId, userName, questionNumber, OperateModuleEnum.QUESTION_MANAGE.getCode(), OperateTypeEnum.LU_RU_TI_MU.getCode(),null);
        log.info("*********操作记录发送消息:{}***********", send.getMessageId());
        // The new parent number is returned as a Long under "questionNumber".
        Map<String, Long> map = new HashMap<>();
        map.put("questionNumber", questionNumber);
        return RestResponse.success(map, "保存成功!");
    }

    @Override
    @Transactional
    public RestResponse addV2(QuestionAddRequest request,UcUserResearcherLoginVo vo) {
        // Does the same saves as add, but takes the user from the vo argument instead of
        // ThreadLocalHolder and returns the number as a string.
        log.info("保存试题:recordListRequest=={},", JSON.toJSONString(request));
        Long userId = vo.getUserId();
        String userName = vo.getName();
        Integer inputMode = InputModeEnum.HAND.getCode();
        /**保存试题**/
        Long questionNumber = addQuestionDetails(request, userId, inputMode);
        if (!EmptyUtil.isEmpty(request.getChildrenList())) {
            request.getChildrenList().stream().forEach(p -> {
                p.setParentQuestionNumber(questionNumber);
                addQuestionDetails(p, userId, inputMode);
            });
        }
        /**保存试题关联状态表记录**/
        log.info("保存试题关联状态表记录-questionNumber:{}", questionNumber);
        QuestionStatusDto questionStatusDto = getQuestionStatusDto(questionNumber);
        questionStatusDto.setQuestionNumList(Arrays.asList(questionNumber));
        questionStatusDao.saveQuestionStatusInfo(questionStatusDto);
        /**保存便捷路径**/
        log.info("保存用户:userId=={},questionNumber=={},", userId, questionNumber);
        questionUserRelateDao.saveQuestionUserRelate(userId, QuestionUserTypeEnum.QUESTION.getCode(), Arrays.asList(questionNumber));

        /**保存ES**/
        QuestionContentRequest questionContentRequest = request.getContentList().stream().filter(p -> "stem".equals(p.getContentTypeCode())).collect(Collectors.toList()).get(0);
        questionEsDao.addEsQuestion(questionNumber, questionContentRequest.getContentText(), request.getTermCode(), request.getSubjectCode(), request.getQuestionTypeCode(), inputMode,QuestionStatusEnum.MARK_IN_THE.getCode(), userId,
                EmptyUtil.isEmpty(request.getQuestionClassification()) ? 1 : request.getQuestionClassification());

        /**保存操作记录**/
        SendResult send = operateDao.addOperateSendMessage(userId, userName, questionNumber, OperateModuleEnum.QUESTION_MANAGE.getCode(), OperateTypeEnum.LU_RU_TI_MU.getCode(),null);
        log.info("*********操作记录发送消息:{}***********", send.getMessageId());
        // The number is converted to a String here, whereas add returns it as a Long.
        Map<String, String> map = new HashMap<>();
        map.put("questionNumber", questionNumber+"");
        return RestResponse.success(map, "保存成功!");
    }


    private Long addQuestionDetails(QuestionAddRequest request, Long userId, Integer inputMode) {
        // questionDao.add creates the question row and returns its number; every row saved below
        // is keyed by that number. This method never reads childrenList, so callers must save
        // children themselves.
        Long questionNumber = questionDao.add(request, userId, inputMode);
        List<QuestionContentRequest> questionContentRequestList = request.getContentList();
        // Content requests become content rows. optionId 0 marks them as not belonging to an
        // option, and an empty audio URL is stored as "".
        List<TkQuestionContentRelate> tkQuestionContentRelates = ConvertUtils.convertList(QuestionContentRequest.class, TkQuestionContentRelate.class, questionContentRequestList, null);
        tkQuestionContentRelates.stream().forEach(entity -> {
            entity.setQuestionNumber(questionNumber);
            entity.setOptionId(0L);
            if (StringUtils.isEmpty(entity.getAudioUrl())) entity.setAudioUrl("");
        });
        /**保存录题内容**/
        log.info("保存试题内容-questionNumber=={}", questionNumber);
        questionContentRelateDao.addBatch(tkQuestionContentRelates, questionNumber);

        // Options are stored only for single- and multiple-choice templates; for other templates
        // the request's optionList is ignored.
        if (QuestionTemplateEnum.SINGLE_CHOICE.getCode().equals(request.getQuestionTemplateCode()) || QuestionTemplateEnum.MULTIPLE_CHOICE.getCode().equals(request.getQuestionTemplateCode())) {

            /**保存录题选项**/
            List<OptionRequest> optionRequestList = request.getOptionList();
            log.info("保存试题选项-questionNumber=={}", questionNumber);
            // Option rows are inserted and then read back, because their generated ids are needed
            // to link each option's content row.
            questionOptionDao.addBatch(optionRequestList, questionNumber);
            /**保存录题选项内容**/
            List<TkQuestionOption> tkQuestionOptionList = questionOptionDao.selectByQuestionNumber(questionNumber);
            List<TkQuestionContentRelate> optionContentList = new ArrayList<>();
            tkQuestionOptionList.stream().forEach(entity -> {
                optionRequestList.stream().forEach(p -> {
                    // Stored options are matched to requests by option value. If two requests
                    // shared a value, each matching stored option would get a content row for
                    // both.
                    if (entity.getOptionValue().equals(p.getOptionValue())) {
                        TkQuestionContentRelate tkQuestionOption = new TkQuestionContentRelate();
                        tkQuestionOption.setQuestionNumber(entity.getQuestionNumber());
                        tkQuestionOption.setContentTypeCode(QuestionContentEnum.option.getCode());
                        tkQuestionOption.setContent(p.getContent());
                        tkQuestionOption.setOptionId(entity.getId());
                        tkQuestionOption.setPictureFlag(p.getPictureFlag());
                        tkQuestionOption.setContentText(p.getContentText());
                        tkQuestionOption.setAudioUrl("");
                        optionContentList.add(tkQuestionOption);
                    }
                });
            });

            log.info("保存选项内容-questionNumber=={}", questionNumber);
            questionContentRelateDao.addBatch(optionContentList, questionNumber);
        }
        // Chapter links are written only when chapter codes are given; an empty list writes
        // nothing.
        log.info("保存试题与章节关联-questionNumber=={}", questionNumber);
        List<TkQuestionChapterRelete> tkQuestionChapterReleteList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(request.getChapterCodeList())) {
            request.getChapterCodeList().stream().forEach(p -> {
                TkQuestionChapterRelete tkQuestionChapterRelete = new TkQuestionChapterRelete();
                tkQuestionChapterRelete.setQuestionNumber(questionNumber);
                tkQuestionChapterRelete.setChapterCode(p);
                tkQuestionChapterReleteList.add(tkQuestionChapterRelete);
            });
            questionChapterReleteDao.addBatch(tkQuestionChapterReleteList, questionNumber);
            log.info("保存试题与题目类型关联-questionNumber=={}", questionNumber);
        }

        /**保存试题与来源关联**/
        if (!EmptyUtil.isEmpty(request.getLabelCodeList())) {
            List<TkQuesitonSourceRelate> sourceRelates = new ArrayList<>();
            request.getLabelCodeList().stream().forEach(p -> {
                TkQuesitonSourceRelate sourceRelate = new TkQuesitonSourceRelate();
                sourceRelate.setQuestionNumber(questionNumber);
                sourceRelate.setQuesitonSourceCode(p);
                sourceRelate.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
                sourceRelate.setCreateTime(new Date());
                sourceRelate.setUpdateTime(new Date());
                sourceRelates.add(sourceRelate);
            });
            sourceRelateDao.batchInsertSourseRelate(sourceRelates);
            log.info("保存试题与来源关联-questionNumber=={}", questionNumber);
        }

        // One year link row per entry in the year list; an empty list writes nothing.
        if (!EmptyUtil.isEmpty(request.getYearList())) {
            /**保存年份与试题关联**/
            List<TkQuestionYearRelate> tkQuestionYearRelateList = new ArrayList<>();
            request.getYearList().stream().forEach(p -> {
                TkQuestionYearRelate tkQuestionYearRelate = new TkQuestionYearRelate();
                tkQuestionYearRelate.setQuestionNumber(questionNumber);
                tkQuestionYearRelate.setParticularYear(p);
                tkQuestionYearRelateList.add(tkQuestionYearRelate);
            });
            questionYearRelateDao.addBatch(tkQuestionYearRelateList, questionNumber);
        }
        return questionNumber;
    }

    @Override
    public RestResponse<PagerResult<QuestionDetailResponseBiz>> getQuestionDuplicateChecking(String keyword, Long questionTypeCode, int current, int pageSize) {
        // Finds questions of the given type whose stem text contains the keyword, so "sum" becomes
        // "*sum*". Then it loads full details for each hit with one detail call per question, in
        // index order.
        log.info("题目查重:keyword=={}, questionTypeCode=={}", keyword, questionTypeCode);
        PagerResult<QuestionDetailResponseBiz> result = new PagerResult();
        Map<String, Object> matchQueryMap = new HashMap<>();
        matchQueryMap.put("questionTypeCode", questionTypeCode);
        Map<String, String> wildcardQueryMap = new HashMap<>();
        wildcardQueryMap.put("stemContentText", "*" + keyword + "*");
        // No range or other filters are passed; results are sorted by creation time, descending.
        Page<QuestionEsEntity> questionEsEntityPage = questionEsDao.getEsQuestionPage(matchQueryMap, wildcardQueryMap, new HashMap<>(), new HashMap<>(), current, pageSize, SortEnum.DESC.getCode(), "createTime");
        List<Long> questionNumberList = questionEsEntityPage.getContent().stream().map(QuestionEsEntity::getQuestionNumber).collect(Collectors.toList());
        log.info("Es查询出的题号列表：{}",questionNumberList);
        List<QuestionDetailResponseBiz> questionDetailResponseBizList = new ArrayList<>();
        questionNumberList.stream().forEach(questionNumber -> {
            questionDetailResponseBizList.add(tiKuManageService.questionDetail(questionNumber));
        });
        Pager pager = new Pager();
        // The total is the index hit count, and the page values echo the caller's arguments.
        pager.setTotal((int) questionEsEntityPage.getTotalElements());
        pager.setPageSize(pageSize);
        pager.setCurrent(current);
        result.setResult(questionDetailResponseBizList);
        return RestResponse.success(result, pager);
    }

    @Override
    public RestResponse addFile(MultipartFile file) {
        // Uploads the file to OSS under "QUESTION" and returns its URL. Any exception becomes
        // UPLOADING_FILES_FAILED, and the original cause is not passed on.
        log.info("添加音频视频:file=={}", file);
        Map<String, String> map = new HashMap<>();
        try {
            String fileUrl = aliYunOssUtil.fileUpload("QUESTION", file);
            map.put("fileUrl", fileUrl);
        } catch (Exception e) {
            throw new BusinessException(QuestionErrorCode.UPLOADING_FILES_FAILED);
        }

        return RestResponse.success(map, "上传成功!");
    }

    private QuestionStatusDto getQuestionStatusDto(Long questionNumber) {
        // Initial statuses for a hand-entered question: MARK_IN_THE, TO_MARK, TO_AUDIT and DOWN.
        QuestionStatusDto questionStatusDto = new QuestionStatusDto();
        questionStatusDto.setQuestionNumber(questionNumber);
        questionStatusDto.setQuestionStatus(QuestionStatusEnum.MARK_IN_THE.getCode());
        questionStatusDto.setLabelStatus(LabelStatusEnum.TO_MARK.getCode());
        questionStatusDto.setAuditStatus(AuditStatusEnum.TO_AUDIT.getCode());
        questionStatusDto.setPutawayStatus(PutawayStatusEnum.DOWN.getCode());
        return questionStatusDto;
    }

    /**
     * 获取驳回原因
     *
     * @param questionNumber
     * @return
     */
    @Override
    public RestResponse getRejectReason(Long questionNumber, Long operateLogId) {
        // With no log id, the log is found by question number; otherwise it is found by id. It
        // throws QUESTION_NOT_REJECTED when no log is found or the log has no reject reason.
        log.info("获取驳回原因:questionNumber=={}, operateLogId=={}", questionNumber, operateLogId);
        TkOperateLog tkOperateLog = new TkOperateLog();
        if (EmptyUtil.isEmpty(operateLogId)) {
            tkOperateLog = operateDao.getByQuestionNumber(questionNumber);
        } else {
            tkOperateLog = operateDao.getById(operateLogId);
        }
        if (!EmptyUtil.isEmpty(tkOperateLog) && !EmptyUtil.isEmpty(tkOperateLog.getRejectReason())) {
            Map<String, String> map = new HashMap<>();
            map.put("rejectReason", tkOperateLog.getRejectReason());
            return RestResponse.success(map);
        } else {
            throw new BusinessException(QuestionErrorCode.QUESTION_NOT_REJECTED);
        }
    }

    @Override
    public String uploadSplitFile(String uploadUrl, Integer termId, Integer subjectId, File file) {
        // Only uploadUrl and file are used; termId and subjectId do not affect the request. The
        // string from okHttpUtil.postFile is returned unchanged.
        return okHttpUtil.postFile(uploadUrl, file);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SplitQuestionVo> saveSplit(Long userId, String userName, Long termId, Long subjectId, Integer questionSource, Integer questionClassification, List<String> yearList, List<QuestionSplitDto> questionSplitDtoList) {
        // Imports template-split questions in one transaction that rolls back on any Exception,
        // checked ones included. Each entry's parent and children are stored through
        // addQuestionDetails, and the parent is indexed. Afterwards, status rows, user links and
        // log messages are written for all top-level numbers at once.
        Integer inputMode = InputModeEnum.MODE.getCode();
        // Only top-level numbers enter this set, so child questions get no status row, user link
        // or log message here.
        Set<Long> questionNumSet = new HashSet<>();
        List<SplitQuestionVo> result = new ArrayList<>();
        Lists.reverse(questionSplitDtoList);
        for (QuestionSplitDto dto : questionSplitDtoList) {
            SplitQuestionVo splitQuestionVo = new SplitQuestionVo();
            List<SplitQuestionVo> childrenSplit = new ArrayList<>();
            QuestionAddRequest questionAddRequest = getQuestionAddRequest(termId, subjectId, questionSource, yearList, dto, 1);
            if (EmptyUtil.isEmpty(questionAddRequest)) {
                continue;
            }
            List<QuestionAddRequest> subRequest = new ArrayList<>();
            if (!EmptyUtil.isEmpty(dto.getSubQues())) {
                for (QuestionSplitDto subQue : dto.getSubQues()) {
                    // Each sub-question of a composite question needs a stem, either on the parent
                    // or on the sub-question itself; otherwise the import fails with STEM_IS_NULL.
                    if (EmptyUtil.isEmpty(dto.getQueFileContent()) && EmptyUtil.isEmpty(subQue.getQueFileContent())) {
                        log.error("拆题模板上传：复合题题干内容为空! 大题题目编号为：" + dto.getNumber() + "，小题题号为：" + subQue.getNumber());
                        throw new BusinessException(QuestionErrorCode.STEM_IS_NULL);
                    }
                    // A sub-question stem over 65000 characters fails the import. The message
                    // gives both the big-question and the sub-question number.
                    if (!EmptyUtil.isEmpty(subQue.getQueFileContent()) && subQue.getQueFileContent().length() > 65000) {
                        throw new BusinessException(QuestionErrorCode.STEM_TO_LONG, "文件有误，请检查第："+dto.getNumber()+"大题第"+subQue.getNumber()+"小题。可能的原因：\n1.标签格式有误或缺失；\n2.题目内容过长。");
                    }
                    // Type 2 marks a sub-question, so getQuestionAddRequest skips the
                    // single-question check and sets compositeNo.
                    subRequest.add(getQuestionAddRequest(termId, subjectId, questionSource, yearList, subQue, 2));
                }
            }
            questionAddRequest.setChildrenList(subRequest);
            // The parent is saved before its children so each child can carry
            // parentQuestionNumber. The result tree mirrors this: each child entry holds its
            // compositeNo and new number.
            Long questionNumber = addQuestionDetails(questionAddRequest, userId, inputMode);
            if (!EmptyUtil.isEmpty(questionAddRequest.getChildrenList())) {
                questionAddRequest.getChildrenList().forEach(p -> {
                    SplitQuestionVo childrenVo = new SplitQuestionVo();
                    p.setParentQuestionNumber(questionNumber);
                    Long childrenNumber = addQuestionDetails(p, userId, inputMode);
                    childrenVo.setNumber(p.getCompositeNo());
                    childrenVo.setQuestionNumber(childrenNumber);
                    childrenVo.setChildrenQuestion(new ArrayList<>());
                    childrenSplit.add(childrenVo);
                });
            }
            questionNumSet.add(questionNumber);
            splitQuestionVo.setNumber(dto.getNumber());
            splitQuestionVo.setQuestionNumber(questionNumber);
            splitQuestionVo.setChildrenQuestion(childrenSplit);
            result.add(splitQuestionVo);
            /**保存ES**/
            QuestionContentRequest questionContentRequest = questionAddRequest.getContentList().stream().filter(p -> "stem".equals(p.getContentTypeCode())).collect(Collectors.toList()).get(0);
            // Only the parent is indexed, and with status MARKED rather than the MARK_IN_THE used
            // for hand entry. questionClassification is passed as given, with no default.
            questionEsDao.addEsQuestion(questionNumber, questionContentRequest.getContentText(), termId, subjectId, questionAddRequest.getQuestionTypeCode(), inputMode,QuestionStatusEnum.MARKED.getCode(), userId, questionClassification);

        }

        // If nothing was saved, an empty list is returned and no status, link or log rows are
        // written.
        if (EmptyUtil.isEmpty(questionNumSet)) {
            return new ArrayList<>();
        }
        /**保存试题关联状态表记录**/
        questionStatusDao.saveQuestionStatusInfo(QuestionStatusDto.builder().questionNumList(new ArrayList<>(questionNumSet)).questionStatus(QuestionStatusEnum.MARKED.getCode()).labelStatus(LabelStatusEnum.TO_MARK.getCode()).auditStatus(AuditStatusEnum.TO_AUDIT.getCode()).build());
        /**保存便捷通道**/
        questionUserRelateDao.saveQuestionUserRelate(userId, UserRelateTypeEnum.QUESTION.getCode(), new ArrayList<>(questionNumSet));
        /**保存操作记录**/
        for (Long questionNumber : questionNumSet) {
            // One message per top-level question, sent with questionSource in the module argument.
            // HashSet iteration order is not defined.
            SendResult send = operateDao.addOperateSendMessage(userId, userName, questionNumber, questionSource, OperateTypeEnum.DAO_RU_TI_MU.getCode(),null);
            log.info("*********操作记录发送消息:{}***********", send.getMessageId());

        }

        return result;
    }

    private QuestionAddRequest getQuestionAddRequest(Long termId, Long subjectId, Integer questionSource, List<String> yearList, QuestionSplitDto dto, int type) {
        // Turns one split entry into a save request. Type 1 is a top-level entry and type 2 is a
        // sub-question; every other field is the same for both.
        QuestionAddRequest questionAddRequest = new QuestionAddRequest();
        // Only a top-level entry without sub-questions must have a stem of at most 65000
        // characters. A composite parent may leave its stem empty because its sub-questions are
        // checked in saveSplit.
        if (type == 1 && EmptyUtil.isEmpty(dto.getSubQues())) {
            if (EmptyUtil.isEmpty(dto.getQueFileContent())) {
                log.error("拆题模板上传：单题题干内容为空! 题目编号为：" + dto.getNumber());
                throw new BusinessException(QuestionErrorCode.STEM_IS_NULL);
            }
            if (dto.getQueFileContent().length() > 65000) {
                throw new BusinessException(QuestionErrorCode.STEM_TO_LONG, "题干过长，题目编号为：" + dto.getNumber());
            }
        }
        if (type == 2) {
            // compositeNo is the entry's number, or 0 when the number is empty.
            questionAddRequest.setCompositeNo(EmptyUtil.isEmpty(dto.getNumber()) ? 0 : dto.getNumber());
        }
        // 录题来源
        questionAddRequest.setAscription(2);
        // 学段学科
        questionAddRequest.setTermCode(termId);
        questionAddRequest.setSubjectCode(subjectId);
        // 来源与年份
        questionAddRequest.setQuestionSource(questionSource);
        if (!EmptyUtil.isEmpty(yearList)) {
            questionAddRequest.setYearList(yearList);
        }
        // An entry with sub-questions is flagged as composite; otherwise it is a single question.
        questionAddRequest.setCompositeFlag(EmptyUtil.isEmpty(dto.getSubQues()) ? CompositeFlagEnum.DAN_TI.getCode() : CompositeFlagEnum.FU_HE_TI.getCode());
        // Imported questions always get question type code 0.
        questionAddRequest.setQuestionTypeCode(0L);
        QuestionTemplateEnum templateEnum = QuestionTemplateEnum.getByType(dto.getQuestionType());
        // An unknown template type falls back to SIMPLE_ANSWER, which means its options are not
        // stored by addQuestionDetails.
        questionAddRequest.setQuestionTemplateCode(templateEnum == null ? QuestionTemplateEnum.SIMPLE_ANSWER.getCode() : templateEnum.getCode());
        List<QuestionContentRequest> contentRequestList = Lists.newArrayList();

        QuestionContentRequest stem = new QuestionContentRequest();
        // Empty content is stored as "". The plain text is taken from the raw value by HtmlUtil.
        stem.setContent(EmptyUtil.isEmpty(dto.getQueFileContent()) ? "" : dto.getQueFileContent());
        stem.setContentText(HtmlUtil.getTextByHtml(dto.getQueFileContent()));
        stem.setContentTypeCode(QuestionContentEnum.stem.getCode());
        stem.setPictureFlag(false);

        QuestionContentRequest answer = new QuestionContentRequest();
        answer.setContent(EmptyUtil.isEmpty(dto.getAnsFileContent()) ? "" : dto.getAnsFileContent());
        answer.setContentText(HtmlUtil.getTextByHtml(dto.getAnsFileContent()));
        answer.setContentTypeCode(QuestionContentEnum.answer.getCode());
        answer.setPictureFlag(false);

        QuestionContentRequest parsing = new QuestionContentRequest();
        parsing.setContent(EmptyUtil.isEmpty(dto.getAnalyseFileContent()) ? "" : dto.getAnalyseFileContent());
        parsing.setContentText(HtmlUtil.getTextByHtml(dto.getAnalyseFileContent()));
        parsing.setContentTypeCode(QuestionContentEnum.parsing.getCode());
        parsing.setPictureFlag(false);

        QuestionContentRequest analysis = new QuestionContentRequest();
        analysis.setContent(EmptyUtil.isEmpty(dto.getAssessmentFileContent()) ? "" : dto.getAssessmentFileContent());
        analysis.setContentText(HtmlUtil.getTextByHtml(dto.getAssessmentFileContent()));
        analysis.setContentTypeCode(QuestionContentEnum.analysis.getCode());
        analysis.setPictureFlag(false);

        QuestionContentRequest clickeye = new QuestionContentRequest();
        clickeye.setContent(EmptyUtil.isEmpty(dto.getCommentFileContent()) ? "" : dto.getCommentFileContent());
        clickeye.setContentText(HtmlUtil.getTextByHtml(dto.getCommentFileContent()));
        clickeye.setContentTypeCode(QuestionContentEnum.clickeye.getCode());
        clickeye.setPictureFlag(false);
        // Every imported question gets all five content rows, even empty ones, in the order stem,
        // answer, parsing, analysis, clickeye.
        contentRequestList.add(stem);
        contentRequestList.add(answer);
        contentRequestList.add(parsing);
        contentRequestList.add(analysis);
        contentRequestList.add(clickeye);

        questionAddRequest.setContentList(contentRequestList);
        List<OptionRequest> optionRequestList = Lists.newArrayList();
        // Each option's text field is filled with its option value, not with text taken from the
        // option's file content.
        if (!EmptyUtil.isEmpty(dto.getQueOptions())) {
            dto.getQueOptions().forEach(optionSplitDto -> {
                OptionRequest optionRequest = new OptionRequest();
                optionRequest.setContent(optionSplitDto.getOptionFileContent());
                optionRequest.setContentText(optionSplitDto.getOptionValue());
                optionRequest.setOptionValue(optionSplitDto.getOptionValue());
                optionRequest.setCorrectFlag(optionSplitDto.getIsCorrect());
                optionRequest.setPictureFlag(false);
                optionRequestList.add(optionRequest);
            });
        }
        questionAddRequest.setOptionList(optionRequestList);
        return questionAddRequest;
    }

    private Pager getPager(int total, int pageSize, int current) {
        // Puts the total, page size and current page into a Pager.
        Pager pager = new Pager();
        pager.setTotal(total);
        pager.setPageSize(pageSize);
        pager.setCurrent(current);
        return pager;

    }
}
