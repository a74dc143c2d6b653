/*
 * Serves scheme base records: paged listing for the current user, shelving, unshelving and soft
 * deletion, creation with catalog checks, and single-record lookups. Each operation builds a
 * SchemeBaseExample criteria and runs it through SchemeBaseBizMapper. Results are then combined
 * with subject (kemu), exam-count, term and user data from the injected services. Creation fetches
 * the school's xueduan/grade catalog from ExamPaperFeign, inserts the row, then fills in the year,
 * terms and subjects inside one transaction. Shelf changes record a scheme event and push the
 * updated record to RocketMQ, keyed by scheme id.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.syrirel.teach.api.controller.ExamPaperFeign;
import com.syrirel.teach.cache.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.config.RocketMQConstant;
import com.syrirel.teach.enums.CacheEnum;
import com.syrirel.teach.enums.EventType;
import com.syrirel.teach.enums.ShangjiaState;
import com.syrirel.teach.enums.ShangjiaStateShow;
import com.syrirel.teach.model.request.AddSchemeBaseReq;
import com.syrirel.teach.model.request.GetSchemeTermDateReq;
import com.syrirel.teach.model.request.OnOffShelveAndDeleteReq;
import com.syrirel.teach.model.request.SchemeBaseListReq;
import com.syrirel.teach.model.vo.GetSchemeTermDateVO;
import com.syrirel.teach.model.vo.SchemeBaseBizVO;
import com.syrirel.teach.model.vo.SchemeBaseInfoVO;
import com.syrirel.teach.model.vo.SchemeBaseListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.SchemeBaseBizMapper;
import com.syrirel.teach.repository.model.auto.SchemeBaseExample;
import com.syrirel.teach.repository.model.biz.SchemeBaseBiz;
import com.syrirel.teach.repository.model.biz.SchemeKemuBiz;
import com.syrirel.teach.service.ISchemeBaseService;
import com.syrirel.teach.service.ISchemeEventService;
import com.syrirel.teach.service.ISchemeExamService;
import com.syrirel.teach.service.ISchemeKemuService;
import com.syrirel.teach.service.ISchemeTermService;
import com.syrirel.teach.service.RocketMQProducer;
import com.syrirel.teach.service.UserInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SchemeBaseServiceImpl implements ISchemeBaseService {

    private static final Logger log = LoggerFactory.getLogger(SchemeBaseServiceImpl.class);

    /**
     * SimpleDateFormat keeps mutable state and this service is a shared singleton bean, so every
     * use below calls clone() first instead of parsing or formatting with this instance directly.
     * The pattern keeps only the year: a Date in 2023 formats as "2023", and "2023" parses to 1
     * January 2023 in the default zone.
     */
    private final SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");

    @Autowired
    private SchemeBaseBizMapper schemeBaseBizMapper;
    @Autowired
    private ISchemeKemuService iSchemeKemuService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private ISchemeEventService iSchemeEventService;
    @Autowired
    private ExamPaperFeign examPaperFeign;
    @Autowired
    private ISchemeTermService iSchemeTermService;
    @Autowired
    private RocketMQProducer producer;
    @Autowired
    private ISchemeExamService iSchemeExamService;
    @Autowired
    private RocketMQConstant rocketMQConstant;

    /**
     * Lists only undeleted schemes that the current user created in the current school. Each
     * optional filter is applied only when its request field is not blank, and rows come back
     * newest first, one page at a time.
     */
    @Override
    public RestResponse<List<SchemeBaseListVO>> listSchemeBase(SchemeBaseListReq schemeBaseListReq) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SchemeBaseExample schemeBaseExample = new SchemeBaseExample();
        SchemeBaseExample.Criteria criteria = schemeBaseExample.createCriteria();
        criteria.andSchoolIdEqualTo(userInfo.getSchoolId()).andCreateUserEqualTo(userInfo.getUserId()).andDelFlagEqualTo(false);
        if (StringUtils.isNotBlank(schemeBaseListReq.getXueduanCode()))
            criteria.andXueduanCodeEqualTo(schemeBaseListReq.getXueduanCode());
        if (StringUtils.isNotBlank(schemeBaseListReq.getGradeCode()))
            criteria.andGradeCodeEqualTo(schemeBaseListReq.getGradeCode());
        // Byte.valueOf requires a numeric term code; a non-numeric value throws
        // NumberFormatException rather than returning a failed response.
        if (StringUtils.isNotBlank(schemeBaseListReq.getTermCode()))
            criteria.andTermCodeEqualTo(Byte.valueOf(schemeBaseListReq.getTermCode()));
        if (StringUtils.isNotBlank(schemeBaseListReq.getAcademicYear())) {
            try {
                // A year that cannot be parsed ends the call with BUSINESS_INVALID_DATE before any
                // query runs.
                criteria.andAcademicYearEqualTo(((SimpleDateFormat) yyyy.clone()).parse(schemeBaseListReq.getAcademicYear()));
            } catch (ParseException e) {
                e.printStackTrace();
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_INVALID_DATE);
            }
        }
        if (StringUtils.isNotBlank(schemeBaseListReq.getShangjiaState()))
            criteria.andShangjiaStateEqualTo(Byte.valueOf(schemeBaseListReq.getShangjiaState()));
        // PageHelper pages only the next mapper query issued on this thread, so startPage must
        // stay directly before listSchemeBaseWithCustomColume. The kemu and exam-count lookups
        // that follow run unpaged. setCount(true) makes PageHelper also run the count query that
        // supplies the total for the pager.
        Page<Object> page = PageHelper.startPage(schemeBaseListReq.getPager().getCurrent(), schemeBaseListReq.getPager().getPageSize(), "gmt_create desc");
        page.setCount(true);
        // Only the listed columns are selected, so any other field of the returned SchemeBaseBiz
        // objects is not filled here.
        List<SchemeBaseBiz> schemeBaseBizs = schemeBaseBizMapper.listSchemeBaseWithCustomColume(schemeBaseExample, Arrays.asList("id", "scheme_id", "scheme_name", "grade_name", "academic_year", "term_code", "shangjia_state"));
        PageInfo<SchemeBaseBiz> pageInfo = new PageInfo<>(schemeBaseBizs);
        // Subjects and exam counts are fetched once for the whole page, each keyed by scheme id,
        // instead of once per row. Schemes with no subjects get an empty kemuList through
        // getOrDefault.
        Map<Long, List<SchemeKemuBiz>> schemeKemuBizMap = iSchemeKemuService.listSchemeKemuBizBySchemeIds(schemeBaseBizs.stream().map(SchemeBaseBiz::getSchemeId).collect(Collectors.toList()));
        Map<Long, Integer> schemeIdExamCountMap = iSchemeExamService.countBySchemeIds(schemeBaseBizs.stream().map(SchemeBaseBiz::getSchemeId).collect(Collectors.toSet()));
        // The displayed shelf state is computed by ShangjiaStateShow from three inputs: the stored
        // state, the scheme id and the exam-count map. Its description is then looked up from that
        // computed code, not from the raw stored state.
        List<SchemeBaseListVO> schemeBaseListVOList = schemeBaseBizs.stream().map(schemeBaseBiz -> SchemeBaseListVO.builder()
                .schemeId(schemeBaseBiz.getSchemeId())
                .schemeName(schemeBaseBiz.getSchemeName())
                .gradeName(schemeBaseBiz.getGradeName())
                .academicYear(((SimpleDateFormat) yyyy.clone()).format(schemeBaseBiz.getAcademicYear()))
                .shangjiaState(ShangjiaStateShow.getCode(schemeBaseBiz.getShangjiaState(), schemeBaseBiz.getSchemeId(), schemeIdExamCountMap))
                .shangjiaStateName(ShangjiaStateShow.getDesc(ShangjiaStateShow.getCode(schemeBaseBiz.getShangjiaState(), schemeBaseBiz.getSchemeId(), schemeIdExamCountMap)))
                .termCode(schemeBaseBiz.getTermCode())
                .kemuList(schemeKemuBizMap.getOrDefault(schemeBaseBiz.getSchemeId(), Collections.emptyList()).stream().map(schemeKemuBiz ->
                        SchemeBaseListVO.KemuListDTO.builder().kemuCode(schemeKemuBiz.getKemuCode()).kemuName(schemeKemuBiz.getKemuName()).build())
                        .collect(Collectors.toList()))
                .build()).collect(Collectors.toList());
        // The pager echoes PageHelper's page number and size together with the total row count.
        // The long total is narrowed to int.
        Pager pager = new Pager();
        pager.setCurrent(pageInfo.getPageNum());
        pager.setPageSize(pageInfo.getPageSize());
        pager.setTotal((int) pageInfo.getTotal());
        return RestResponse.success(schemeBaseListVOList, pager);
    }

    /**
     * Applies one operation to a single undeleted scheme in the caller's school, chosen by opType.
     * 0 takes the scheme off the shelf and is allowed only when its state is 1. 1 puts it on the
     * shelf and is refused when the state is already 1. 2 soft-deletes it and is also refused
     * while the state is 1. Any other opType changes nothing and still returns success.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_ON_OFF_SHELF_DEL_SCHEME, schemeId = "#onOffShelveAndDeleteReq.shcemeId")
    public RestResponse<String> onOffShelveAndDelete(OnOffShelveAndDeleteReq onOffShelveAndDeleteReq) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SchemeBaseExample schemeBaseExample = new SchemeBaseExample();
        SchemeBaseExample.Criteria criteria = schemeBaseExample.createCriteria();
        criteria.andSchemeIdEqualTo(onOffShelveAndDeleteReq.getShcemeId()).andSchoolIdEqualTo(userInfo.getSchoolId()).andDelFlagEqualTo(false);
        // The scheme must belong to the caller's school; a missing, deleted or other-school scheme
        // fails with BUSINESS_SCHEME_BASE_NOT_EXISTS.
        List<SchemeBaseBiz> schemeBaseBizs = schemeBaseBizMapper.listSchemeBaseWithCustomColume(schemeBaseExample, Arrays.asList("id", "scheme_id", "xueduan_code", "scheme_name", "xueduan_name", "grade_code", "grade_name", "term_code", "school_id", "school_name", "shangjia_state", "gmt_modified", "academic_year"));
        if (CollectionUtils.isEmpty(schemeBaseBizs)) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_NOT_EXISTS);
        }
        SchemeBaseBiz schemeBaseBiz = schemeBaseBizs.get(0);
        if (onOffShelveAndDeleteReq.getOpType() == (byte) 0) {
            if (schemeBaseBiz.getShangjiaState() != 1) {
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_OFF_SHELF);
            }
            schemeBaseBiz.setShangjiaState(ShangjiaState.HAS_BEEN_REMOVED.getCode());
            schemeBaseBiz.setUpdateName(userInfo.getName());
            schemeBaseBiz.setUpdateUser(userInfo.getUserId());
            schemeBaseBiz.setGmtModified(new Date());
            // The event text is built by filling the OFF_SHELF template with the event description
            // and the scheme name. The event is written before the row update, inside the same
            // transaction.
            iSchemeEventService.addSchemeEvent(schemeBaseBiz.getSchemeId(), EventType.OFF_SHELF.getCode(), String.format(EventType.getTemplate(EventType.OFF_SHELF.getCode()), EventType.getDesc(EventType.OFF_SHELF.getCode()), schemeBaseBiz.getSchemeName()));
            // updateByPrimaryKeySelective writes only the non-null fields, keyed by the selected
            // id. For this reason "id" must stay in the column list above.
            schemeBaseBizMapper.updateByPrimaryKeySelective(schemeBaseBiz);
            SchemeBaseBizVO schemeBaseBizVO = new SchemeBaseBizVO();
            // academicYear is set as a year string before copyProperties. The entity's getter
            // returns a Date, and Spring's BeanUtils skips properties whose types are not
            // assignable, so the copy does not overwrite this value.
            schemeBaseBizVO.setAcademicYear(((SimpleDateFormat) yyyy.clone()).format(schemeBaseBiz.getAcademicYear()));
            BeanUtils.copyProperties(schemeBaseBiz, schemeBaseBizVO);
            // The message key is "SCHEME_ID_" followed by the scheme id, for example
            // SCHEME_ID_123. The body is the VO serialized as JSON bytes.
            producer.pushMessage(rocketMQConstant.getSchemeBaseToApplyTopic(), rocketMQConstant.getSchemeBaseToApplyTag(), "SCHEME_ID_" + schemeBaseBiz.getSchemeId(), JSONObject.toJSONString(schemeBaseBizVO).getBytes());
        }
        if (onOffShelveAndDeleteReq.getOpType() == (byte) 1) {
            if (schemeBaseBiz.getShangjiaState() == 1) {
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_ALREADY_ON_SHELF);
            }
            schemeBaseBiz.setShangjiaState(ShangjiaState.ON_THE_SHELF.getCode());
            schemeBaseBiz.setUpdateName(userInfo.getName());
            schemeBaseBiz.setUpdateUser(userInfo.getUserId());
            schemeBaseBiz.setGmtModified(new Date());
            // Mirrors the off-shelf branch with the ON_SHELF event type and the ON_THE_SHELF
            // state. It updates the row and then publishes the same kind of message.
            iSchemeEventService.addSchemeEvent(schemeBaseBiz.getSchemeId(), EventType.ON_SHELF.getCode(), String.format(EventType.getTemplate(EventType.ON_SHELF.getCode()), EventType.getDesc(EventType.ON_SHELF.getCode()), schemeBaseBiz.getSchemeName()));
            schemeBaseBizMapper.updateByPrimaryKeySelective(schemeBaseBiz);
            SchemeBaseBizVO schemeBaseBizVO = new SchemeBaseBizVO();
            schemeBaseBizVO.setAcademicYear(((SimpleDateFormat) yyyy.clone()).format(schemeBaseBiz.getAcademicYear()));
            BeanUtils.copyProperties(schemeBaseBiz, schemeBaseBizVO);
            producer.pushMessage(rocketMQConstant.getSchemeBaseToApplyTopic(), rocketMQConstant.getSchemeBaseToApplyTag(), "SCHEME_ID_" + schemeBaseBiz.getSchemeId(), JSONObject.toJSONString(schemeBaseBizVO).getBytes());
        }
        if (onOffShelveAndDeleteReq.getOpType() == (byte) 2) {
            if (schemeBaseBiz.getShangjiaState() == 1) {
                return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_ALREADY_ON_SHELF);
            }
            // Deletion only sets delFlag, which every query here filters on. It records no event
            // and sends no message.
            schemeBaseBiz.setDelFlag(true);
            schemeBaseBiz.setUpdateName(userInfo.getName());
            schemeBaseBiz.setUpdateUser(userInfo.getUserId());
            schemeBaseBiz.setGmtModified(new Date());
            schemeBaseBizMapper.updateByPrimaryKeySelective(schemeBaseBiz);
        }
        return RestResponse.success("");
    }

    /**
     * Creates a scheme in the caller's school and returns its new snowflake id as a string. The
     * name must be unique among the school's undeleted schemes. The xueduan and grade codes must
     * exist in the catalog returned by the exam paper service.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_ADD_SCHEME, schemeId = "#addSchemeBaseReq.schemeName")
    public RestResponse<String> addSchemeBase(AddSchemeBaseReq addSchemeBaseReq) {
        int insert;
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SchemeBaseExample schemeBaseExample = new SchemeBaseExample();
        SchemeBaseExample.Criteria criteria = schemeBaseExample.createCriteria();
        criteria.andSchoolIdEqualTo(userInfo.getSchoolId())
                .andSchemeNameEqualTo(addSchemeBaseReq.getSchemeName())
                .andDelFlagEqualTo(false);
        long count = schemeBaseBizMapper.countByExample(schemeBaseExample);
        if (count > 0) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_SCHEME_NAME_REPEAT);
        }
        SchemeBaseBiz schemeBaseBiz = new SchemeBaseBiz();
        schemeBaseBiz.setSchemeName(addSchemeBaseReq.getSchemeName());
        schemeBaseBiz.setXueduanCode(addSchemeBaseReq.getXueduanCode());
        RestResponse<List<SectionGradeSubjectExamTypeVO>> xueduanGradeSubjectExamTypeResp;
        // A failed remote call is logged and turned into BUSINESS_XUEDUAN_GRADE_KUME_FAIL. A
        // non-zero response code passes the remote message through unchanged.
        try {
            xueduanGradeSubjectExamTypeResp = examPaperFeign.listXueduanGradeSubjectExamTypes(userInfo.getSchoolId());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_XUEDUAN_GRADE_KUME_FAIL);
        }
        if (xueduanGradeSubjectExamTypeResp.getCode() != 0) {
            return RestResponse.fail(xueduanGradeSubjectExamTypeResp.getMsg());
        }
        if (CollectionUtils.isEmpty(xueduanGradeSubjectExamTypeResp.getData())) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_XUEDUAN_GRADE_KUME_NULL);
        }
        // Collectors.toMap throws IllegalStateException if the catalog contains the same xueduan
        // code twice. The same holds for grade codes inside one xueduan below.
        Map<String, SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOMap = xueduanGradeSubjectExamTypeResp.getData().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v));
        if (sectionGradeSubjectExamTypeVOMap.get(addSchemeBaseReq.getXueduanCode()) == null) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_XUEDUAN_NOT_EXISTS);
        }
        SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = sectionGradeSubjectExamTypeVOMap.get(addSchemeBaseReq.getXueduanCode());
        schemeBaseBiz.setXueduanName(sectionGradeSubjectExamTypeVO.getXueduanName());
        schemeBaseBiz.setGradeCode(addSchemeBaseReq.getGradeCode());
        List<SectionGradeSubjectExamTypeVO.GradesDTO> sectionGradeSubjectExamTypeVOGrades = sectionGradeSubjectExamTypeVO.getGrades();
        Map<String, SectionGradeSubjectExamTypeVO.GradesDTO> gradesDTOMap = sectionGradeSubjectExamTypeVOGrades.stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.GradesDTO::getGradeCode, v -> v));
        SectionGradeSubjectExamTypeVO.GradesDTO gradesDTO = gradesDTOMap.get(addSchemeBaseReq.getGradeCode());
        if (gradesDTO == null) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_GRADE_NOT_EXISTS);
        }
        // The id is drawn only after all validation has passed. Every new scheme starts in the
        // NOT_LISTED state, and its creator is also recorded as its last updater.
        long schemeId = SnowFlakeIDGenerator.nextNumber();
        schemeBaseBiz.setGradeName(gradesDTO.getGradeName());
        schemeBaseBiz.setTermCode(addSchemeBaseReq.getTermCode());
        schemeBaseBiz.setSchoolId(userInfo.getSchoolId());
        schemeBaseBiz.setSchoolName(userInfo.getSchoolName());
        schemeBaseBiz.setSchemeId(schemeId);
        schemeBaseBiz.setShangjiaState(ShangjiaState.NOT_LISTED.getCode());
        schemeBaseBiz.setGmtCreate(new Date());
        schemeBaseBiz.setCreateUser(userInfo.getUserId());
        schemeBaseBiz.setCreateName(userInfo.getName());
        schemeBaseBiz.setGmtModified(new Date());
        schemeBaseBiz.setUpdateUser(userInfo.getUserId());
        schemeBaseBiz.setUpdateName(userInfo.getName());
        schemeBaseBiz.setDelFlag(false);
        insert = schemeBaseBizMapper.insert(schemeBaseBiz);
        // Nothing has been written yet when the insert reports zero rows, so this check returns a
        // failure instead of throwing. Every later failure throws BusinessException, which is
        // unchecked because the method declares no throws, so the transaction rolls the inserted
        // row back.
        if (insert == 0) {
            log.error("训考信息插入失败，参数：{}", JSONObject.toJSONString(schemeBaseBiz));
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_ADD_FAIL);
        }
        LocalDate localDate;
        try {
            // The academic year string such as "2023" parses to 1 January 2023. It is converted in
            // the system zone so that getYear() gives 2023, and updateApplyYearInt stores that
            // number against the new scheme id.
            Date date = DateUtils.parseDate(addSchemeBaseReq.getAcademicYear(), "yyyy", "yyyy");
            Instant instant = date.toInstant();
            localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            log.error("训考信息插入失败，参数：{}，错误：{}", JSONObject.toJSONString(schemeBaseBiz), e.getMessage());
            throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_ADD_FAIL);
        }
        insert = schemeBaseBizMapper.updateApplyYearInt(localDate.getYear(), schemeBaseBiz.getSchemeId());
        if (insert == 0) {
            log.error("训考信息插入失败，参数：{}", JSONObject.toJSONString(schemeBaseBiz));
            throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_ADD_FAIL);
        }
        RestResponse restResponse;
        // The term and subject rows depend on the scheme id assigned above, so they are written
        // only after the insert. A non-zero code from either service is mapped to an error code
        // and thrown so that the whole creation rolls back.
        restResponse = iSchemeTermService.updateSchemeTerm(addSchemeBaseReq, schemeBaseBiz);
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(XunkaoSchemeErrorCode.getErrorCode(restResponse.getCode()));
        }
        restResponse = iSchemeKemuService.updateSchemeKemu(addSchemeBaseReq.getKemuList(), schemeBaseBiz.getSchemeId(),
                sectionGradeSubjectExamTypeVO);
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(XunkaoSchemeErrorCode.getErrorCode(restResponse.getCode()));
        }
        return RestResponse.success(schemeId + "");
    }

    /**
     * Looks up a scheme by id only; unlike the other calls it does not check the caller's school.
     * When nothing is found it returns success with an empty SchemeBaseInfoVO instead of a
     * failure.
     */
    @Override
    public RestResponse<SchemeBaseInfoVO> schemeBase(Long schemeId) {
        SchemeBaseExample schemeBaseExample = new SchemeBaseExample();
        SchemeBaseExample.Criteria criteria = schemeBaseExample.createCriteria();
        criteria.andSchemeIdEqualTo(schemeId).andDelFlagEqualTo(false);
        List<SchemeBaseBiz> schemeBaseBizs = schemeBaseBizMapper.listSchemeBaseWithCustomColume(schemeBaseExample, Arrays.asList("scheme_id", "scheme_name", "term_code", "academic_year", "grade_code", "xueduan_code", "xueduan_name", "grade_name", "shangjia_state", "school_id"));
        if (CollectionUtils.isEmpty(schemeBaseBizs)) {
            return RestResponse.success(new SchemeBaseInfoVO());
        }
        SchemeBaseBiz schemeBaseBiz = schemeBaseBizs.get(0);
        SchemeBaseInfoVO schemeBaseInfoVO = new SchemeBaseInfoVO();
        schemeBaseInfoVO.setSchemeName(schemeBaseBiz.getSchemeName());
        schemeBaseInfoVO.setTermCode(schemeBaseBiz.getTermCode());
        schemeBaseInfoVO.setAcademicYear(((SimpleDateFormat) yyyy.clone()).format(schemeBaseBiz.getAcademicYear()));
        schemeBaseInfoVO.setGradeCode(schemeBaseBiz.getGradeCode());
        schemeBaseInfoVO.setXueduanCode(schemeBaseBiz.getXueduanCode());
        schemeBaseInfoVO.setXueduanName(schemeBaseBiz.getXueduanName());
        schemeBaseInfoVO.setGradeName(schemeBaseBiz.getGradeName());
        schemeBaseInfoVO.setShangjiaState(schemeBaseBiz.getShangjiaState());
        Map<Long, List<SchemeKemuBiz>> kemuBizMap = iSchemeKemuService.listSchemeKemuBizBySchemeIds(Collections.singletonList(schemeId));
        List<SchemeKemuBiz> schemeKemuBizs = kemuBizMap.get(schemeId);
        // kemuList is left unset, rather than set to an empty list, when the scheme has no subject
        // entry in the map.
        Optional.ofNullable(schemeKemuBizs).ifPresent(schemeKemuBizs1 -> schemeBaseInfoVO.setKemuList(schemeKemuBizs1.stream().map(schemeKemuBiz -> SchemeBaseInfoVO.KemuNamesDTO.builder().kemuCode(schemeKemuBiz.getKemuCode()).kemuName(schemeKemuBiz.getKemuName()).build()).collect(Collectors.toList())));
        // The term service takes the academic year as an int. It is derived by formatting the
        // stored Date to "2023" and parsing that string, giving 2023. Term start and end dates are
        // copied only when the response carries data.
        RestResponse<GetSchemeTermDateVO> schemeTermDateResp = iSchemeTermService.getSchemeTermDate(GetSchemeTermDateReq.builder()
                .termCode(schemeBaseBiz.getTermCode())
                .gradeCode(schemeBaseBiz.getGradeCode())
                .academicYear(Integer.valueOf(((SimpleDateFormat) yyyy.clone()).format(schemeBaseBiz.getAcademicYear())))
                .build());
        Optional.ofNullable(schemeTermDateResp.getData()).ifPresent(getSchemeTermDateVO -> {
            schemeBaseInfoVO.setTermStartDate(getSchemeTermDateVO.getTermStartDate());
            schemeBaseInfoVO.setTermEndDate(getSchemeTermDateVO.getTermEndDate());
        });
        return RestResponse.success(schemeBaseInfoVO);
    }

    /**
     * Reads only the shangjia_state column of an undeleted scheme. It throws BusinessException
     * with BUSINESS_SCHEME_BASE_NOT_EXISTS when no such scheme exists, so callers get no null for
     * a missing scheme.
     */
    @Override
    public Byte getSchemeBaseShangjiaState(Long schemeId) {
        SchemeBaseExample schemeBaseExample = new SchemeBaseExample();
        SchemeBaseExample.Criteria criteria = schemeBaseExample.createCriteria();
        criteria.andSchemeIdEqualTo(schemeId).andDelFlagEqualTo(false);
        List<SchemeBaseBiz> schemeBaseBizs = schemeBaseBizMapper.listSchemeBaseWithCustomColume(schemeBaseExample, Collections.singletonList("shangjia_state"));
        if (CollectionUtils.isEmpty(schemeBaseBizs)) {
            throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_NOT_EXISTS);
        }
        return schemeBaseBizs.get(0).getShangjiaState();
    }

    /**
     * Returns the full undeleted row through selectByExample, or null when none matches. This
     * differs from getSchemeBaseShangjiaState, which throws instead. If several rows match, the
     * first one is returned.
     */
    @Override
    public SchemeBaseBiz getSchemeBaseBiz(Long schemeId) {
        SchemeBaseExample schemeBaseExample = new SchemeBaseExample();
        SchemeBaseExample.Criteria criteria = schemeBaseExample.createCriteria();
        criteria.andSchemeIdEqualTo(schemeId).andDelFlagEqualTo(false);
        List<SchemeBaseBiz> schemeBaseBizs = schemeBaseBizMapper.selectByExample(schemeBaseExample);
        if (schemeBaseBizs.size() == 0) {
            return null;
        }
        return schemeBaseBizs.get(0);
    }
}
