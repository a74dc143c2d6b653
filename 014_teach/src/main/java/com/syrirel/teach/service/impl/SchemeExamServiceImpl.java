/*
 * Manages the exams that belong to a scheme: filtered listing enriched with paper names from a
 * remote paper service, bulk add, a sync-style update that inserts, updates and soft-deletes,
 * exam-to-paper association, and small lookups by exam, scheme or paper id. The write methods run
 * in one transaction under a cache lock keyed by scheme id. They first check the scheme through
 * ISchemeBaseService. While they write rows they gather the affected exam dates as month-day
 * strings. When the scheme's shelf state is on the shelf or removed, they record those dates in a
 * scheme event. Deleted exams are announced on RocketMQ only after the transaction commits.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.controller.ExamPaperFeign;
import com.syrirel.teach.cache.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.config.RocketMQConstant;
import com.syrirel.teach.enums.CacheEnum;
import com.syrirel.teach.enums.EventType;
import com.syrirel.teach.enums.ShangjiaState;
import com.syrirel.teach.feign.SchemeApplyFeign;
import com.syrirel.teach.model.request.AddSchemeExamsReq;
import com.syrirel.teach.model.request.AssociateExamPaperReq;
import com.syrirel.teach.model.request.SchemeExamListReq;
import com.syrirel.teach.model.request.UpdateSchemeExamsReq;
import com.syrirel.teach.model.vo.CheckDownloadVO;
import com.syrirel.teach.model.vo.PaperIfDownloadVO;
import com.syrirel.teach.model.vo.RelatedExamPaperListVO;
import com.syrirel.teach.model.vo.SchemeBaseInfoVO;
import com.syrirel.teach.model.vo.SchemeExamListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.SchemeExamBizMapper;
import com.syrirel.teach.repository.model.auto.SchemeExamExample;
import com.syrirel.teach.repository.model.biz.SchemeExamBiz;
import com.syrirel.teach.service.ISchemeBaseService;
import com.syrirel.teach.service.ISchemeEventService;
import com.syrirel.teach.service.ISchemeExamService;
import com.syrirel.teach.service.RocketMQProducer;
import com.syrirel.teach.service.UserInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Every read and write goes through SchemeExamBizMapper with SchemeExamExample criteria. Deletes
 * are soft, so delFlag false is the filter that selects live rows.
 */
@Service
public class SchemeExamServiceImpl implements ISchemeExamService {

    private static final Logger log = LoggerFactory.getLogger(SchemeExamServiceImpl.class);
    /**
     * Produces month-day strings such as "03月15日". These strings are collected into the date lists
     * written into scheme event text.
     */
    private static final SimpleDateFormat MMDD = new SimpleDateFormat("MM月dd日");
    /**
     * Produces the two-digit month, for example "03". Integer.valueOf turns it into 3 for the
     * exam_month column.
     */
    private static final SimpleDateFormat MM = new SimpleDateFormat("MM");

    /**
     * SimpleDateFormat is not thread-safe, so each shared static formatter is locked while
     * formatting. The parameter is Object because DateFormat.format also accepts a Number as epoch
     * millis, which updateExams relies on when it passes a Long start time. Formatting uses the
     * JVM default time zone.
     */
    private static String formatDate(SimpleDateFormat format, Object date) {
        synchronized (format) {
            return format.format(date);
        }
    }

    @Autowired
    private SchemeExamBizMapper schemeExamBizMapper;
    @Autowired
    private ExamPaperFeign examPaperFeign;
    @Autowired
    private  UserInfoService userInfoService;

    @Autowired
    private ISchemeEventService iSchemeEventService;

    @Autowired
    private ISchemeBaseService iSchemeBaseService;

    @Autowired
    private SchemeApplyFeign schemeApplyFeign;

    @Autowired
    private RocketMQProducer producer;

    @Autowired
    private RocketMQConstant rocketMQConstant;

    @Override
    public RestResponse<List<SchemeExamListVO>> listSchemeExam(SchemeExamListReq schemeExamListReq) {

        SchemeExamExample schemeExamExample = new SchemeExamExample();
        // Rows come back sorted by start time, and the returned list keeps that order.
        schemeExamExample.setOrderByClause("exam_start_time asc");
        SchemeExamExample.Criteria criteria = schemeExamExample.createCriteria();
        // Only live exams of the requested scheme are listed. Each following filter is added only
        // when its request field is present.
        criteria.andSchemeIdEqualTo(schemeExamListReq.getSchemeId()).andDelFlagEqualTo(false);
        if(schemeExamListReq.getExamType() != null){
            criteria.andExamTypeEqualTo(schemeExamListReq.getExamType());
        }
        if(StringUtils.isNotBlank(schemeExamListReq.getKemuCode())){
            criteria.andKemuCodeEqualTo(schemeExamListReq.getKemuCode());
        }
        // The time range applies only when both bounds are given; one bound alone adds no filter.
        // Both values are epoch millis.
        if(schemeExamListReq.getExamStart() != null && schemeExamListReq.getExamEnd() != null){
            criteria.andExamStartTimeBetween(new Date(schemeExamListReq.getExamStart()), new Date(schemeExamListReq.getExamEnd()));
        }
        if(schemeExamListReq.getExamMonth() != null){
            criteria.andExamMonthEqualTo(schemeExamListReq.getExamMonth());
        }
        // A status of 1 keeps exams that have a paper and 0 keeps exams without one. Any other
        // value adds no filter.
        if(schemeExamListReq.getPaperAssociationStatus() != null) {
            if (schemeExamListReq.getPaperAssociationStatus() == 1) {
                //paper is not null
                criteria.andExamPaperIdIsNotNull();
            }
            if (schemeExamListReq.getPaperAssociationStatus() == 0) {
                //paper is null
                criteria.andExamPaperIdIsNull();
            }
        }

        // Every field read when building the VOs below is in this column list. Exposing another
        // field in the output requires adding its column here.
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Arrays.asList("scheme_id","exam_type","kemu_code","kemu_name","exam_start_time","exam_duration","exam_paper_id","exam_id","exam_month"));

        //判断是否为空
        if (CollectionUtils.isEmpty(schemeExamBizs)){
            // An empty result returns success with an empty list and makes no remote call.
            return RestResponse.success(new ArrayList<>());
        }
        List<RelatedExamPaperListVO> relatedExamPaperListVOs = null;
        // Exams without a paper are filtered out so their null ids are not sent. Duplicate paper
        // ids are kept.
        List<Long> paperIds = schemeExamBizs.stream().map(SchemeExamBiz::getExamPaperId).filter(Objects::nonNull).collect(Collectors.toList());
        Map<Long,String> paperIdPaperNameMap = new HashMap<>(paperIds.size());
        // The paper service is called only when at least one listed exam has a paper.
        if (CollectionUtils.isNotEmpty(paperIds)){
            RestResponse<List<RelatedExamPaperListVO>> listRestResponse = null;
            try {
                listRestResponse = examPaperFeign.listExamPaperNamesByPaperIds(paperIds);
            }catch (Exception e){
                log.error(e.getMessage(),e);

                log.error("获取试卷名称信息列表失败，地址：{}，参数：{}，错误：{}", "/v1/examPaperNames/", JSONObject.toJSONString(paperIds), e.getMessage());
                // A transport failure fails the whole listing; rows are not returned without
                // names.
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_GET_PAPER_NAME_FAIL);
            }
            // A non-zero code from the paper service is treated as failure, the same as an
            // exception.
            if (listRestResponse.getCode() != 0) {
                log.error("获取试卷名称信息列表失败，地址：{}，参数：{}，返回：{}", "/v1/examPaperNames/", JSONObject
                        .toJSONString(paperIds), JSONObject.toJSONString(listRestResponse));
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_GET_PAPER_NAME_FAIL);
            }
            relatedExamPaperListVOs = listRestResponse.getData();
            if (CollectionUtils.isNotEmpty(relatedExamPaperListVOs)){
                // For a duplicate paper id in the response, the first name wins. Paper ids missing
                // from the response make map.get return null, so those exams get a null paper
                // name.
                paperIdPaperNameMap.putAll(relatedExamPaperListVOs.stream().collect(Collectors.toMap(RelatedExamPaperListVO::getPaperId, RelatedExamPaperListVO::getExamPaperName, (v1, v2) -> v1)));
            }
        }

        // Start time is converted to epoch millis. The exam_month column is selected but not
        // copied into the VO.
        List<SchemeExamListVO> schemeExamListVOs = schemeExamBizs.stream().map(schemeExamBiz ->
            SchemeExamListVO.builder().kemuCode(schemeExamBiz.getKemuCode())
                    .kemuName(schemeExamBiz.getKemuName())
                    .examPaperId(schemeExamBiz.getExamPaperId())
                    .examPaperName(paperIdPaperNameMap.get(schemeExamBiz.getExamPaperId()))
                    .examStartTime(schemeExamBiz.getExamStartTime().getTime())
                    .examDuration(schemeExamBiz.getExamDuration())
                    .examId(schemeExamBiz.getExamId())
                    .examType(schemeExamBiz.getExamType())
                    .build()
        ).collect(Collectors.toList());

        return RestResponse.success(schemeExamListVOs);
    }

    /**
     * Inserts every requested exam for one scheme as a new row. The whole batch commits or rolls
     * back together. BusinessException is thrown from inside a lambda, so it must be unchecked,
     * and an unchecked exception makes Spring roll back the rows already inserted in this call.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_ADD_SCHEME_EXAM, schemeId = "#addSchemeExamsReq.schemeId")
    public RestResponse addExams(AddSchemeExamsReq addSchemeExamsReq) {

        UserInfoVO userInfo = userInfoService.getUserInfo();
        // A non-zero code from the scheme lookup is returned to the caller unchanged.
        RestResponse<SchemeBaseInfoVO>       schemeBaseInfoVORestResponse    = iSchemeBaseService.schemeBase(addSchemeExamsReq.getSchemeId());
        if (schemeBaseInfoVORestResponse.getCode() != 0){
            return schemeBaseInfoVORestResponse;
        }
        if (schemeBaseInfoVORestResponse.getData() == null){
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_NOT_EXISTS);
        }
        SchemeBaseInfoVO schemeBaseInfoVO                    = schemeBaseInfoVORestResponse.getData();
        // Maps the scheme's subject codes to their names for validation. Collectors.toMap throws
        // if the list repeats a code or holds a null name.
        Map<String, String> kemuCodeKemuNameMap =
                schemeBaseInfoVO.getKemuList().stream()
                .collect(Collectors.toMap(SchemeBaseInfoVO.KemuNamesDTO::getKemuCode, SchemeBaseInfoVO.KemuNamesDTO::getKemuName));

        // The TreeSet removes duplicate dates and sorts them as strings. For example, exams on
        // 03月15日, 03月15日 and 03月02日 yield "03月02日,03月15日".
        Set<String> examDates = new TreeSet<>();

        addSchemeExamsReq.getExamList().forEach(examListDTO -> {
            SchemeExamBiz schemeExamBiz = new SchemeExamBiz();
            schemeExamBiz.setSchemeId(addSchemeExamsReq.getSchemeId());
            schemeExamBiz.setExamType(examListDTO.getExamType());
            schemeExamBiz.setKemuCode(examListDTO.getKemuCode());
            // A subject code that is not in the scheme's subject list aborts the call, and the
            // insert rolls back.
            if(StringUtils.isBlank(kemuCodeKemuNameMap.get(examListDTO.getKemuCode()))){
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_KEMU_NOT_EXISTS);
            }else {
                schemeExamBiz.setKemuName(kemuCodeKemuNameMap.get(examListDTO.getKemuCode()));
            }
            Date date = new Date(examListDTO.getExamStartTime());
            schemeExamBiz.setExamStartTime(date);
            schemeExamBiz.setExamDuration(examListDTO.getExamDuration());
            schemeExamBiz.setGmtCreate(new Date());
            schemeExamBiz.setCreateUser(userInfo.getUserId());
            schemeExamBiz.setCreateName(userInfo.getName());
            schemeExamBiz.setGmtModified(new Date());
            schemeExamBiz.setUpdateUser(userInfo.getUserId());
            schemeExamBiz.setUpdateName(userInfo.getName());
            schemeExamBiz.setDelFlag(false);
            // Each new exam gets a fresh exam id from the snowflake generator. That id, not the
            // row id, is what the other methods and callers use to identify an exam.
            schemeExamBiz.setExamId(SnowFlakeIDGenerator.nextNumber());
            // For example, a start time in March stores exam_month 3.
            schemeExamBiz.setExamMonth(Integer.valueOf(formatDate(MM, date)));
            // The insert must report exactly one row, or the batch fails.
            int insert = schemeExamBizMapper.insert(schemeExamBiz);
            if(insert != 1){
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_ADD_FAIL);
            }
            examDates.add(formatDate(MMDD, schemeExamBiz.getExamStartTime()));
        });

        // A change event is written only for the ON_THE_SHELF and HAS_BEEN_REMOVED states. This
        // method has no size check on examDates, so an empty exam list still writes an event with
        // an empty date list.
        if(schemeBaseInfoVO.getShangjiaState().equals(ShangjiaState.ON_THE_SHELF.getCode()) || schemeBaseInfoVO.getShangjiaState().equals(ShangjiaState.HAS_BEEN_REMOVED.getCode())) {
            // The template is filled with the event description and the comma-joined sorted dates.
            int i = iSchemeEventService.addSchemeEvent(addSchemeExamsReq.getSchemeId(), EventType.CHANGE_XUNKUN_DATETIME.getCode(), String.format(EventType.getTemplate(EventType.CHANGE_XUNKUN_DATETIME.getCode()), EventType.getDesc(EventType.CHANGE_XUNKUN_DATETIME.getCode()), String.join(",", examDates)));
            if (i != 1) {
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EVENT_ADD_FAIL);
            }
        }
        return  RestResponse.success("");
    }

    /**
     * Treats the request list as the full desired set of the scheme's exams. An item without an
     * exam id is inserted. An item with an id updates the matching live exam. Any live exam the
     * request does not mention is soft-deleted, and its deletion is published after commit.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_UPDATE_SCHEME_EXAM, schemeId = "#updateSchemeExamsReq.schemeId")
    public RestResponse updateExams(UpdateSchemeExamsReq updateSchemeExamsReq) {

        UserInfoVO       userInfo        = userInfoService.getUserInfo();
        SchemeExamExample schemeExamExample = new SchemeExamExample();
        schemeExamExample.setOrderByClause("exam_start_time asc");
        SchemeExamExample.Criteria schemeExamExampleCriteria = schemeExamExample.createCriteria();
        schemeExamExampleCriteria.andDelFlagEqualTo(false)
                .andSchemeIdEqualTo(updateSchemeExamsReq.getSchemeId());
        //获取该方案所有状态正常的考试
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Arrays.asList("id","scheme_id","exam_id","exam_start_time"));

        // Maps exam id to row. Each matched entry is removed from the map as it is processed, so
        // whatever remains after the loop is the set of exams to delete.
        Map<Long, SchemeExamBiz> schemeExamBizMap = schemeExamBizs.stream().collect(Collectors.toMap(SchemeExamBiz::getExamId, v -> v, (v1, v2) -> v1));

        // The scheme lookup runs after the exams are loaded. A failed lookup returns early, before
        // any row is written.
        RestResponse<SchemeBaseInfoVO>       schemeBaseInfoVORestResponse    = iSchemeBaseService.schemeBase(updateSchemeExamsReq.getSchemeId());
        if (schemeBaseInfoVORestResponse.getCode() != 0){
            return schemeBaseInfoVORestResponse;
        }
        if (schemeBaseInfoVORestResponse.getData() == null){
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_NOT_EXISTS);
        }
        SchemeBaseInfoVO schemeBaseInfoVO                    = schemeBaseInfoVORestResponse.getData();
        Map<String, String> kemuCodeKemuNameMap =
                schemeBaseInfoVO.getKemuList().stream()
                .collect(Collectors.toMap(SchemeBaseInfoVO.KemuNamesDTO::getKemuCode, SchemeBaseInfoVO.KemuNamesDTO::getKemuName));


        Set<String> examDates = new TreeSet<>();

        // Items are processed in request order. Any failure throws, and the transaction rolls back
        // every earlier insert and update.
        for (UpdateSchemeExamsReq.ModifyExamListDTO examListDTO : updateSchemeExamsReq.getExamList()) {
            //未转为考试，将会插入数据
            if(examListDTO.getExamId() == null){
                // This branch builds a new row from the request item and the current user.
                SchemeExamBiz schemeExamBiz = new SchemeExamBiz();
                schemeExamBiz.setSchemeId(updateSchemeExamsReq.getSchemeId());
                schemeExamBiz.setExamType(examListDTO.getExamType());
                schemeExamBiz.setKemuCode(examListDTO.getKemuCode());
                if(StringUtils.isBlank(kemuCodeKemuNameMap.get(examListDTO.getKemuCode()))){
                    throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_KEMU_NOT_EXISTS);
                }else {
                    schemeExamBiz.setKemuName(kemuCodeKemuNameMap.get(examListDTO.getKemuCode()));
                }
                Date         date = new Date(examListDTO.getExamStartTime());
                schemeExamBiz.setExamStartTime(date);
                schemeExamBiz.setExamDuration(examListDTO.getExamDuration());
                schemeExamBiz.setGmtCreate(new Date());
                schemeExamBiz.setCreateUser(userInfo.getUserId());
                schemeExamBiz.setCreateName(userInfo.getName());
                schemeExamBiz.setGmtModified(new Date());
                schemeExamBiz.setUpdateUser(userInfo.getUserId());
                schemeExamBiz.setUpdateName(userInfo.getName());
                schemeExamBiz.setDelFlag(false);
                schemeExamBiz.setExamId(SnowFlakeIDGenerator.nextNumber());
                schemeExamBiz.setExamMonth(Integer.valueOf(formatDate(MM, date)));
                int insert = schemeExamBizMapper.insert(schemeExamBiz);
                if(insert != 1){
                    throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_ADD_FAIL);
                }
                examDates.add(formatDate(MMDD, schemeExamBiz.getExamStartTime()));
            }
            //已转为考试，进行更新
            if(examListDTO.getExamId() != null){
                // The exam id must belong to a live exam of this scheme. The same id sent twice
                // also fails here, because the first match removed it from the map.
                SchemeExamBiz schemeExamBiz = schemeExamBizMap.get(examListDTO.getExamId());
                if(schemeExamBiz == null){
                    log.error("考试信息：{} 不存在", examListDTO.getExamId());
                    throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_NOT_EXISTS);
                }
                schemeExamBiz.setExamType(examListDTO.getExamType());
                schemeExamBiz.setKemuCode(examListDTO.getKemuCode());
                if(StringUtils.isBlank(kemuCodeKemuNameMap.get(examListDTO.getKemuCode()))){
                    throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_KEMU_NOT_EXISTS);
                }else {
                    schemeExamBiz.setKemuName(kemuCodeKemuNameMap.get(examListDTO.getKemuCode()));
                }
                // The request start time is a Long, and formatDate accepts it as epoch millis.
                String newDate = formatDate(MMDD, examListDTO.getExamStartTime());
                String oldDate = formatDate(MMDD, schemeExamBiz.getExamStartTime());
                // Only the old date is recorded, and only when the day changes. For example,
                // moving an exam from 03月15日 to 03月20日 adds "03月15日"; changing only the time of
                // day adds nothing.
                if(!StringUtils.equals(newDate,oldDate))
                {
                    examDates.add(oldDate);
                }
                schemeExamBiz.setExamDuration(examListDTO.getExamDuration());
                schemeExamBiz.setExamStartTime(new Date(examListDTO.getExamStartTime()));
                // The month is recomputed from the new start time, so moving an exam into another
                // month updates exam_month.
                schemeExamBiz.setExamMonth(Integer.valueOf(formatDate(MM, schemeExamBiz.getExamStartTime())));
                schemeExamBiz.setGmtModified(new Date());
                schemeExamBiz.setUpdateUser(userInfo.getUserId());
                schemeExamBiz.setUpdateName(userInfo.getName());
                // This selective update writes only the fields set on the partially loaded row,
                // keyed by its row id.
                int i = schemeExamBizMapper.updateByPrimaryKeySelective(schemeExamBiz);
                if(i != 1){
                    throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_UPDATE_FAIL);
                }
                // Removing the matched exam keeps it out of the deletion pass below.
                schemeExamBizMap.remove(examListDTO.getExamId());
            }
        }
        // 找到删除考试的列表
        schemeExamBizMap.forEach((k,v) -> {
            // Every live exam that the request did not mention is soft-deleted. For example, live
            // exams A, B and C with a request that updates A and adds D leave B and C deleted.
            v.setDelFlag(true);
            v.setGmtModified(new Date());
            v.setUpdateUser(userInfo.getUserId());
            v.setUpdateName(userInfo.getName());
            int i = schemeExamBizMapper.updateByPrimaryKeySelective(v);
            if(i != 1){
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_UPDATE_FAIL);
            }
            // Each deleted exam's start date joins the event's date list.
            examDates.add(formatDate(MMDD, v.getExamStartTime()));
            // Publishing in afterCommit means consumers learn of a deletion only when it is
            // committed; a rollback sends nothing. registerSynchronization needs the
            // synchronization that @Transactional activates.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCommit() {
                    // The message key is "EXAM_ID_" followed by the exam id, and the body is the
                    // exam id as a decimal string in the platform default charset.
                    producer.pushMessage(
                            rocketMQConstant.getExamDeleteToApplyTopic(),
                            rocketMQConstant.getExamDeleteToApplyTag(),
                            "EXAM_ID_" + v.getExamId(),
                            String.valueOf(v.getExamId()).getBytes());
                }
            });
        });

        // The shelf state is read here through a separate call, not from the scheme fetched
        // earlier.
        Byte shangjiaState = iSchemeBaseService.getSchemeBaseShangjiaState(updateSchemeExamsReq.getSchemeId());

        // An event is written only if at least one date was collected and the scheme is on the
        // shelf or removed.
        if(examDates.size() > 0 && (shangjiaState.equals(ShangjiaState.ON_THE_SHELF.getCode()) || shangjiaState.equals(ShangjiaState.HAS_BEEN_REMOVED.getCode()))) {
            int i = iSchemeEventService.addSchemeEvent(updateSchemeExamsReq.getSchemeId(), EventType.CHANGE_XUNKUN_DATETIME.getCode(), String.format(EventType.getTemplate(EventType.CHANGE_XUNKUN_DATETIME.getCode()), EventType.getDesc(EventType.CHANGE_XUNKUN_DATETIME.getCode()), String.join(",", examDates)));
            if (i != 1) {
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EVENT_ADD_FAIL);
            }
        }

        return  RestResponse.success("");
    }

    /**
     * Applies paper changes to exams of one scheme. Each request item can assign a paper, replace
     * it or clear it. The affected exam dates are recorded in a change-paper event under the same
     * shelf-state rule as the other write methods.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_ASSOCIATE_SCHEME_EXAM, schemeId = "#shcemeId")
    public RestResponse associateExamPaper(Long shcemeId, AssociateExamPaperReq associateExamPaperReq) {
        // These exam ids form the IN filter. They are also checked one by one below.
        List<Long> examIds = associateExamPaperReq.getUpdateAssociatedExamPapers().stream().map(AssociateExamPaperReq.UpdateAssociatedExamPapersDTO::getExamId).collect(Collectors.toList());

        SchemeExamExample schemeExamExample = new SchemeExamExample();
        schemeExamExample.setOrderByClause("exam_start_time asc");
        SchemeExamExample.Criteria schemeExamExampleCriteria = schemeExamExample.createCriteria();
        // Exams of other schemes or soft-deleted exams are not loaded. A request item naming one
        // of them fails in the loop below.
        schemeExamExampleCriteria.andDelFlagEqualTo(false)
                .andExamIdIn(examIds)
                .andSchemeIdEqualTo(shcemeId);

        //打包过滤出本次需要进行操作的考试列表
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Arrays.asList("id","scheme_id","exam_start_time", "exam_id", "exam_paper_id"));

        // The scheme id used for the state check and the event comes from the first exam loaded.
        // It is not taken from the shcemeId argument, which keys the lock and filters the query.
        StringBuilder schemeId = new StringBuilder();
        for (SchemeExamBiz schemeExamBiz : schemeExamBizs) {
            // Only the first loaded exam's scheme id is taken; the break stops after one row.
            schemeId.append(schemeExamBiz.getSchemeId());
            break;
        }

        UserInfoVO userInfo = userInfoService.getUserInfo();

        Set<String> examDates = new TreeSet<>();

        // Exam id to loaded row. Items in the request look their exam up here.
        Map<Long, SchemeExamBiz> examBizMap = schemeExamBizs.stream().collect(Collectors.toMap(SchemeExamBiz::getExamId, v -> v));
        for (AssociateExamPaperReq.UpdateAssociatedExamPapersDTO updateAssociatedExamPaper : associateExamPaperReq.getUpdateAssociatedExamPapers()) {
            // An exam with no paper gets one. A different paper replaces the current one. A null
            // paper clears the current one. The same paper, or null on both sides, changes nothing
            // and adds no date.
            Optional.ofNullable(examBizMap.get(updateAssociatedExamPaper.getExamId())).map(schemeExamBiz -> {
                if(schemeExamBiz.getExamPaperId() == null && updateAssociatedExamPaper.getExamPaperId() != null) {
                    examDates.add(formatDate(MMDD, schemeExamBiz.getExamStartTime()));
                    schemeExamBiz.setUpdateName(userInfo.getName());
                    schemeExamBiz.setUpdateUser(userInfo.getUserId());
                    schemeExamBiz.setGmtModified(new Date());
                    schemeExamBiz.setExamPaperId(updateAssociatedExamPaper.getExamPaperId());
                    int update = schemeExamBizMapper.updateByPrimaryKeySelective(schemeExamBiz);
                    if (update != 1) {
                        throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_UPDATE_FAIL);
                    }
                    return schemeExamBiz;
                }
                //更换试卷
                if(schemeExamBiz.getExamPaperId() != null && updateAssociatedExamPaper.getExamPaperId() != null && !schemeExamBiz.getExamPaperId().equals(updateAssociatedExamPaper.getExamPaperId())){
                    //更换试卷ID
                    examDates.add(formatDate(MMDD, schemeExamBiz.getExamStartTime()));
                    schemeExamBiz.setUpdateName(userInfo.getName());
                    schemeExamBiz.setUpdateUser(userInfo.getUserId());
                    schemeExamBiz.setGmtModified(new Date());
                    schemeExamBiz.setExamPaperId(updateAssociatedExamPaper.getExamPaperId());
                    int update = schemeExamBizMapper.updateByPrimaryKeySelective(schemeExamBiz);
                    if (update != 1) {
                        throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_UPDATE_FAIL);
                    }
                    return schemeExamBiz;
                }
                //删除试卷
                if(schemeExamBiz.getExamPaperId() != null && updateAssociatedExamPaper.getExamPaperId() == null){
                    examDates.add(formatDate(MMDD, schemeExamBiz.getExamStartTime()));
                    // The full row is reloaded because updateByPrimaryKey writes every column. The
                    // partially loaded row would overwrite unloaded columns with nulls. The
                    // selective update cannot be used here because it skips null fields and so
                    // could not clear the paper id.
                    schemeExamBiz = schemeExamBizMapper.selectByPrimaryKey(schemeExamBiz.getId());
                    schemeExamBiz.setUpdateName(userInfo.getName());
                    schemeExamBiz.setUpdateUser(userInfo.getUserId());
                    schemeExamBiz.setGmtModified(new Date());
                    schemeExamBiz.setExamPaperId(null);
                    int update = schemeExamBizMapper.updateByPrimaryKey(schemeExamBiz);
                    if (update != 1) {
                        throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_UPDATE_FAIL);
                    }
                    return schemeExamBiz;
                }
                // No change applies, so nothing is written for this exam.
                return schemeExamBiz;
            }).orElseGet(() -> {
                log.error("考试信息 {} 为空", updateAssociatedExamPaper.getExamId());
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EXAM_NOT_EXISTS);
            });
        }
        // The shelf state is looked up with the scheme id taken from the first loaded exam.
        Byte shangjiaState = iSchemeBaseService.getSchemeBaseShangjiaState(Long.valueOf(schemeId.toString()));

        if(examDates.size() > 0 && (shangjiaState.equals(ShangjiaState.ON_THE_SHELF.getCode()) || shangjiaState.equals(ShangjiaState.HAS_BEEN_REMOVED.getCode()))) {
            // The event uses the CHANGE_PAPER type and template with the sorted affected dates.
            int i = iSchemeEventService.addSchemeEvent(Long.valueOf(schemeId.toString()), EventType.CHANGE_PAPER.getCode(), String.format(EventType.getTemplate(EventType.CHANGE_PAPER.getCode()), EventType.getDesc(EventType.CHANGE_PAPER.getCode()), String.join(",", examDates)));
            if (i != 1) {
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_EVENT_ADD_FAIL);
            }
        }
        return  RestResponse.success("");
    }

    /**
     * Asks the apply service whether the paper of one exam has been downloaded and returns its
     * flag as an int. A transport failure, a non-zero code or empty data each return the same
     * failure code.
     */
    @Override
    public RestResponse<CheckDownloadVO> checkDownload(Long examId) {
            RestResponse<List<PaperIfDownloadVO>> voRestResponse = null;

            try {
                // The remote API takes a list, so the single exam id is wrapped in one.
                voRestResponse = schemeApplyFeign.paperIfDownloadVO(Collections.singletonList(examId));
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                log.error("获取试卷是否被下载发生错误，地址：{}，参数：{}，错误：{}", "/exam/haveDowanlods", JSONObject.toJSONString(Collections.singletonList(examId)), e.getMessage());
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_GET_PAPER_IS_DOWNLOAD_FAIL);
            }
            if (voRestResponse.getCode() != 0) {
                log.error("获取试卷是否被下载失败，地址：{}，参数：{}，返回：{}", "/exam/haveDowanlods", JSONObject
                        .toJSONString(Collections.singletonList(examId)), JSONObject.toJSONString(voRestResponse));
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_GET_PAPER_IS_DOWNLOAD_FAIL);
            }
            if(CollectionUtils.isEmpty(voRestResponse.getData())){
                log.error("获取试卷是否被下载失败，地址：{}，参数：{}，返回data为空{}", "/exam/haveDowanlods", JSONObject
                        .toJSONString(Collections.singletonList(examId)), JSONObject.toJSONString(voRestResponse));
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_GET_PAPER_IS_DOWNLOAD_FAIL);
            }
            List<PaperIfDownloadVO> data = voRestResponse.getData();
            // Only the first element's flag is used, and the loop returns on its first pass.
            for (PaperIfDownloadVO downloadVO : data) {
                return RestResponse.success(CheckDownloadVO.builder().downloadFlag(downloadVO.getFlag().intValue()).build());
            }

            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_ERROR);
    }

    @Override
    public List<Long> listExamPaperIds(List<Long> examIds) {
        // A null or empty input returns an empty list without querying.
        if (CollectionUtils.isEmpty(examIds)){
            return new ArrayList<>();
        }
        SchemeExamExample schemeExamExample = new SchemeExamExample();
        SchemeExamExample.Criteria criteria = schemeExamExample.createCriteria();
        criteria.andExamIdIn(examIds).andDelFlagEqualTo(false);
        // Only the paper id column is selected.
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Collections.singletonList("exam_paper_id"));
        if (schemeExamBizs.size() > 0){
            // There is no null filter, so exams without a paper add null entries. Repeated paper
            // ids are kept, one entry per exam.
            return schemeExamBizs.stream().map(SchemeExamBiz::getExamPaperId).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Counts live exams per scheme. Every requested scheme id gets an entry, and a scheme without
     * exams gets 0.
     */
    @Override
    public Map<Long, Integer> countBySchemeIds(Set<Long> schemeIds) {
        if(schemeIds.size() == 0){
            return new HashMap<>();
        }

        SchemeExamExample schemeExamExample = new SchemeExamExample();
        SchemeExamExample.Criteria criteria = schemeExamExample.createCriteria();
        criteria.andSchemeIdIn(new ArrayList<>(schemeIds)).andDelFlagEqualTo(false);
        // Selects only scheme_id and exam_id, which is enough for grouping and counting.
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Arrays.asList("scheme_id", "exam_id"));
        //按方案id分组后key为schemeId的map
        Map<Long, List<SchemeExamBiz>> schemeIdMap = schemeExamBizs.stream().collect(Collectors.groupingBy(SchemeExamBiz::getSchemeId));
        Map<Long, Integer>       result         = new HashMap<>(schemeIds.size());

        for (Long schemeId : schemeIds) {
            // For example, ids {1, 2} with three live exams in scheme 1 give {1=3, 2=0}.
            Optional.ofNullable(schemeIdMap.get(schemeId)).map(schemeExamBizs1 -> {
                result.put(schemeId, schemeExamBizs1.size());
                return result;
            }).orElseGet(() -> {
                result.put(schemeId, 0);
                return result;
            });
        }
        return result;
    }

    @Override
    public Long getSchemeId(Long examId){
        // Finds the scheme that owns a live exam. It returns null when the exam does not exist or
        // is deleted, and the first row's scheme id if several rows match.
        SchemeExamExample schemeExamExample = new SchemeExamExample();
        SchemeExamExample.Criteria criteria = schemeExamExample.createCriteria();
        criteria.andExamIdEqualTo(examId).andDelFlagEqualTo(false);
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Collections.singletonList("scheme_id"));
        if (schemeExamBizs.size() > 0){
            return schemeExamBizs.get(0).getSchemeId();
        }
        return null;
    }

    @Override
    public Map<Long, Integer> listExamPaperReferenced(List<Long> examPaperIds) {
        // A null or empty input returns an empty map without querying.
        if (CollectionUtils.isEmpty(examPaperIds)){
            return new HashMap<>();
        }
        SchemeExamExample                    schemeExamExample = new SchemeExamExample();
        SchemeExamExample.Criteria           criteria          = schemeExamExample.createCriteria();
        criteria.andExamPaperIdIn(examPaperIds).andDelFlagEqualTo(false);
        List<SchemeExamBiz> schemeExamBizs = schemeExamBizMapper.listSchemeExamWithCustomColume(schemeExamExample, Arrays.asList("exam_id", "exam_paper_id"));
        // Every paper used by at least one live exam maps to 1; unused papers get no entry. For
        // example, [10, 11] where paper 10 is used by two exams gives {10=1}.
        return schemeExamBizs.stream().collect(Collectors.toMap(SchemeExamBiz::getExamPaperId, (v -> 1), (v1, v2) -> v1));
    }

}
