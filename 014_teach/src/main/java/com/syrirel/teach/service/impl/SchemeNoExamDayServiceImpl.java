/*
 * Serves and replaces the no-exam days of a school's grade and term. The list call combines
 * official holidays from configuration, placed in the current year, with the custom ranges stored
 * for the caller's school, grade and term. Both kinds become start/end millisecond pairs that
 * cover whole days. The update call runs in one transaction: it soft-deletes the existing custom
 * ranges, fetches section and grade data from the exam-paper client to look up the grade name, and
 * then inserts the requested ranges. Any failure after the deletes either throws or marks the
 * transaction rollback-only, so the old ranges return.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.api.controller.ExamPaperFeign;
import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.config.TeacherProperties;
import com.syrirel.teach.model.request.SchemeNoExamDayListReq;
import com.syrirel.teach.model.request.UpdateSchemeNoExamDayReq;
import com.syrirel.teach.model.vo.SchemeNoExamDayListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.SchemeNoExamDayBizMapper;
import com.syrirel.teach.repository.model.auto.SchemeNoExamDayExample;
import com.syrirel.teach.repository.model.biz.SchemeNoExamDayBiz;
import com.syrirel.teach.service.ISchemeNoExamDayService;
import com.syrirel.teach.service.UserInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Slf4j
@Service
public class SchemeNoExamDayServiceImpl implements ISchemeNoExamDayService {

    /**
     * The formatters are fields of a singleton bean and are shared by every request.
     * SimpleDateFormat keeps mutable state, so the parses below run inside a synchronized block on
     * the formatter doing the parsing.
     */
    private final SimpleDateFormat yyyymmddHHmmss = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    private final SimpleDateFormat yyyymmddHHmmssV2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");


    @Autowired
    private SchemeNoExamDayBizMapper schemeNoExamDayBizMapper;

    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private ExamPaperFeign examPaperFeign;
    @Autowired
    private TeacherProperties teacherProperties;

    @Override
    public RestResponse<SchemeNoExamDayListVO> listSchemeNoExamDay(SchemeNoExamDayListReq schemeNoExamDayListReq) {

        UserInfoVO userInfo = userInfoService.getUserInfo();

        SchemeNoExamDayListVO schemeNoExamDayListVO = SchemeNoExamDayListVO.builder()
                .officialHolidayList(
                        teacherProperties.holidayList().stream()
                                .map(holiday -> {
                                    // Each configured entry must hold two parts separated by "~"
                                    // in the MM月dd日 form. The current year plus 年 is put in front
                                    // of each part, so one configuration gives this year's
                                    // holidays every year. An entry without "~" throws
                                    // ArrayIndexOutOfBoundsException, which the catch below does
                                    // not handle.
                                    String[] holidayArr = holiday.split("~");
                                    try {
                                        // The start is set to 00:00:00 of the first day and the
                                        // end to 23:59:59 of the last day, both as epoch
                                        // milliseconds in the JVM default time zone.
                                        synchronized (yyyymmddHHmmss) {
                                            return SchemeNoExamDayListVO.NoExamDayDTO.builder()
                                                    .startDate(yyyymmddHHmmss.parse(LocalDate.now().getYear() + "年" + holidayArr[0] + " 00:00:00").getTime())
                                                    .endDate(yyyymmddHHmmss.parse(LocalDate.now().getYear() + "年" + holidayArr[1] + " 23:59:59").getTime())
                                                    .build();
                                        }
                                    } catch (ParseException e) {
                                        // A malformed holiday entry fails the whole request with a
                                        // business error. A bad custom date, by contrast, is only
                                        // dropped.
                                        log.error(e.getMessage(), e);
                                        throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_HOLIADYS_FORMET_FAIL);
                                    }
                                }).collect(Collectors.toList())
                )
                .build();


        // 本年级、本学期已设置的自定义假期
        SchemeNoExamDayExample schemeNoExamDayExample = new SchemeNoExamDayExample();
        // Sorting by start_date ascending returns the custom ranges in date order.
        schemeNoExamDayExample.setOrderByClause("start_date asc");
        SchemeNoExamDayExample.Criteria criteria = schemeNoExamDayExample.createCriteria();
        // The query is scoped to the caller's school and to the requested grade and term. Only
        // start_date and end_date are loaded.
        criteria.andSchoolIdEqualTo(userInfo.getSchoolId())
                .andDelFlagEqualTo(false)
                .andGradeCodeEqualTo(schemeNoExamDayListReq.getGradeCode())
                .andTermCodeEqualTo(schemeNoExamDayListReq.getTermCode());

        List<SchemeNoExamDayBiz> schemeNoExamDayBizs = schemeNoExamDayBizMapper.listSchemeNoExamDayWithCustomColume(schemeNoExamDayExample, Arrays.asList("start_date", "end_date"));
        schemeNoExamDayListVO.setCustomDate(schemeNoExamDayBizs.stream()
                .map(schemeNoExamDayBiz -> {
                    try {
                        // Each stored date is cut to its calendar day by formatting it as
                        // yyyy-MM-dd and parsing it again with a time added. Example: a range that
                        // starts at some time on day D and ends on day E becomes D 00:00:00 to E
                        // 23:59:59, in milliseconds.
                        synchronized (yyyymmddHHmmssV2) {
                            return SchemeNoExamDayListVO.NoExamDayDTO.builder()
                                    .startDate(yyyymmddHHmmssV2.parse(yyyymmdd.format(schemeNoExamDayBiz.getStartDate()) + " 00:00:00").getTime())
                                    .endDate(yyyymmddHHmmssV2.parse(yyyymmdd.format(schemeNoExamDayBiz.getEndDate()) + " 23:59:59").getTime())
                                    .build();
                        }
                    } catch (ParseException e) {
                        // A parse failure only prints the stack trace and yields null. The nonNull
                        // filter then drops that range from the response.
                        e.printStackTrace();
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList()));


        return RestResponse.success(schemeNoExamDayListVO);
    }


    /**
     * BusinessException is thrown from a method that declares no checked exceptions, so it is
     * unchecked. Spring's default rule therefore rolls back the soft deletes whenever it is thrown
     * here.
     */
    @Transactional
    @Override
    public RestResponse updateSchemeNoExamDate(UpdateSchemeNoExamDayReq updateSchemeNoExamDayReq) {
        UserInfoVO userInfo = userInfoService.getUserInfo();

        // 将之前的自定义假期置为删除
        SchemeNoExamDayExample schemeNoExamDayExample = new SchemeNoExamDayExample();
        SchemeNoExamDayExample.Criteria criteria = schemeNoExamDayExample.createCriteria();
        // The scope matches the list query, so exactly the ranges that the list call would show
        // are replaced.
        criteria.andDelFlagEqualTo(false)
                .andSchoolIdEqualTo(userInfo.getSchoolId())
                .andGradeCodeEqualTo(updateSchemeNoExamDayReq.getGradeCode())
                .andTermCodeEqualTo(updateSchemeNoExamDayReq.getTermCode());
        // Only ids are loaded. The selective update then writes just the flag and audit fields.
        List<SchemeNoExamDayBiz> schemeNoExamDayBizs = schemeNoExamDayBizMapper.listSchemeNoExamDayWithCustomColume(schemeNoExamDayExample, Collections.singletonList("id"));
        for (SchemeNoExamDayBiz schemeNoExamDayBiz : schemeNoExamDayBizs) {
            schemeNoExamDayBiz.setDelFlag(true);
            schemeNoExamDayBiz.setGmtModified(new Date());
            schemeNoExamDayBiz.setUpdateName(userInfo.getName());
            schemeNoExamDayBiz.setUpdateUser(userInfo.getUserId());
            int update = schemeNoExamDayBizMapper.updateByPrimaryKeySelective(schemeNoExamDayBiz);
            // Throwing here rolls back every deletion already made in this loop.
            if (update == 0) {
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_NO_EXAM_DAY_UPDATE_FAIL);
            }
        }

        // 插入新的自定义假期
        RestResponse<List<SectionGradeSubjectExamTypeVO>> xueduanGradeSubjectExamTypeResp = null;
        // The remote call runs after the deletes. Its failure paths return a response instead of
        // throwing, so each one marks the current transaction rollback-only, and the deletes are
        // undone when the method exits.
        try {
            xueduanGradeSubjectExamTypeResp = examPaperFeign.listXueduanGradeSubjectExamTypes(userInfo.getSchoolId());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_XUEDUAN_GRADE_KUME_FAIL);
        }

        // Any code other than 0 is treated as a failure, and the remote message is passed back to
        // the caller.
        if (xueduanGradeSubjectExamTypeResp.getCode() != 0) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return RestResponse.fail(xueduanGradeSubjectExamTypeResp.getMsg());
        }

        // Without section data no grade name can be resolved, so the update is abandoned and
        // rolled back.
        if (CollectionUtils.isEmpty(xueduanGradeSubjectExamTypeResp.getData())) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_XUEDUAN_GRADE_KUME_NULL);
        }

        // The map is keyed by section code. Because toMap has no merge function here, a section
        // code repeated in the remote data throws IllegalStateException, which also rolls back.
        Map<String, SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOMap = xueduanGradeSubjectExamTypeResp.getData().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v));
        Map<String, String> gradeMap = new HashMap<>(sectionGradeSubjectExamTypeVOMap.size());
        for (Map.Entry<String, SectionGradeSubjectExamTypeVO> entry : sectionGradeSubjectExamTypeVOMap.entrySet()) {
            SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = entry.getValue();
            // The grades of all sections are merged into one code-to-name map. Within one section
            // the first name for a code wins, while across sections putAll lets a later section
            // overwrite an earlier one.
            gradeMap.putAll(sectionGradeSubjectExamTypeVO.getGrades().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.GradesDTO::getGradeCode, SectionGradeSubjectExamTypeVO.GradesDTO::getGradeName, (v1, v2) -> v1)));
        }

        // Each requested range becomes one row. The grade name is null when the grade code was not
        // among the remote grades.
        for (UpdateSchemeNoExamDayReq.CustomDateDTO customDateDTO : updateSchemeNoExamDayReq.getCustomDate()) {
            SchemeNoExamDayBiz schemeNoExamDayBiz = new SchemeNoExamDayBiz();
            schemeNoExamDayBiz.setSchoolId(userInfo.getSchoolId());
            schemeNoExamDayBiz.setSchoolName(userInfo.getSchoolName());
            schemeNoExamDayBiz.setGradeCode(updateSchemeNoExamDayReq.getGradeCode());
            schemeNoExamDayBiz.setGradeName(gradeMap.get(updateSchemeNoExamDayReq.getGradeCode()));
            schemeNoExamDayBiz.setTermCode(updateSchemeNoExamDayReq.getTermCode());
            // Start and end are stored as the request's epoch milliseconds without change. Cutting
            // them to whole days happens only when the list call reads them.
            schemeNoExamDayBiz.setStartDate(new Date(customDateDTO.getStartDate()));
            schemeNoExamDayBiz.setEndDate(new Date(customDateDTO.getEndDate()));
            schemeNoExamDayBiz.setGmtCreate(new Date());
            schemeNoExamDayBiz.setCreateUser(userInfo.getUserId());
            schemeNoExamDayBiz.setCreateName(userInfo.getName());
            schemeNoExamDayBiz.setGmtModified(new Date());
            schemeNoExamDayBiz.setUpdateUser(userInfo.getUserId());
            schemeNoExamDayBiz.setUpdateName(userInfo.getName());
            schemeNoExamDayBiz.setDelFlag(false);

            int insert = schemeNoExamDayBizMapper.insert(schemeNoExamDayBiz);
            // A zero insert count throws, which rolls back both the earlier inserts and the soft
            // deletes.
            if (insert == 0) {
                throw BusinessException.of(XunkaoSchemeErrorCode.BUSINESS_SCHEME_NO_EXAM_DAY_UPDATE_FAIL);
            }
        }


        // The call succeeds with an empty payload only after every range has been inserted.
        return RestResponse.success("");
    }
}
