/*
 * Reads and upserts per-school term start and end dates, keyed by school, grade, academic year and
 * term, and ignores rows whose delete flag is set. Each method builds a SchemeTermExample
 * criteria, asks listSchemeTermWithCustomColume for a named list of columns and uses only the
 * first row returned. updateSchemeTerm updates the matching row or inserts one for the current
 * user's school, then writes the academic year as an integer onto that row. The scheme-id overload
 * of getSchemeTermDate takes its key fields from the stored scheme base record instead of from the
 * current user and request.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AddSchemeBaseReq;
import com.syrirel.teach.model.request.GetSchemeTermDateReq;
import com.syrirel.teach.model.vo.GetSchemeTermDateV2VO;
import com.syrirel.teach.model.vo.GetSchemeTermDateVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.SchemeTermBizMapper;
import com.syrirel.teach.repository.model.auto.SchemeTermExample;
import com.syrirel.teach.repository.model.biz.SchemeBaseBiz;
import com.syrirel.teach.repository.model.biz.SchemeTermBiz;
import com.syrirel.teach.service.ISchemeBaseService;
import com.syrirel.teach.service.ISchemeTermService;
import com.syrirel.teach.service.UserInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 年级学期训考设置表 服务实现类
 * </p>
 *
 */
@Service
public class SchemeTermServiceImpl  implements ISchemeTermService {

    private static final Logger log = LoggerFactory.getLogger(SchemeTermServiceImpl.class);

    /**
     * One formatter is shared by every call on this singleton service, and SimpleDateFormat keeps
     * mutable parse state, so parseYear locks on it.
     */
    private final SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");

    /**
     * Turns a year string into the Date at the start of that year in the formatter's time zone,
     * for example "2021" becomes 1 January 2021 00:00; the criteria match on this value.
     */
    private Date parseYear(String year) throws ParseException {
        synchronized (yyyy) {
            return yyyy.parse(year);
        }
    }


    @Autowired
    private SchemeTermBizMapper schemeTermBizMapper;


    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private ISchemeBaseService iSchemeBaseService;

    @Override
    public RestResponse<GetSchemeTermDateVO> getSchemeTermDate(GetSchemeTermDateReq getSchemeTermDateReq) {
        // The school comes from the logged-in user, not from the request, so callers can only read
        // their own school's dates.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SchemeTermExample schemeTermExample = new SchemeTermExample();
        SchemeTermExample.Criteria criteria = schemeTermExample.createCriteria();
        try {
            //根据学校+年级+年份+学期查询
            criteria.andSchoolIdEqualTo(userInfo.getSchoolId()).andDelFlagEqualTo(false)
                    .andGradeCodeEqualTo(getSchemeTermDateReq.getGradeCode())
                    .andAcademicYearEqualTo(parseYear(getSchemeTermDateReq.getAcademicYear()+""))
                    .andTermCodeEqualTo(getSchemeTermDateReq.getTermCode());
        } catch (ParseException e) {
            e.printStackTrace();
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_TERM_UPDATE_FAIL);
        }
        // Only the two date columns are requested, since the view object carries nothing else.
        List<SchemeTermBiz> schemeTermBizs = schemeTermBizMapper.listSchemeTermWithCustomColume(schemeTermExample, Arrays.asList(
                "term_start_date", "term_end_date"
        ));

        // When several rows match, the first is used; no match is still a success, with an empty
        // view object.
        if(schemeTermBizs.size()>0){
            return RestResponse.success(GetSchemeTermDateVO
                    .builder()
                    .termStartDate(schemeTermBizs.get(0).getTermStartDate())
                    .termEndDate(schemeTermBizs.get(0).getTermEndDate())
                    .build());
        }else{
            return RestResponse.success(new GetSchemeTermDateVO());
        }
    }

    @Override
    public RestResponse updateSchemeTerm(AddSchemeBaseReq addSchemeBaseReq, SchemeBaseBiz schemeBaseBiz) {
        UserInfoVO userInfo = userInfoService.getUserInfo();
        SchemeTermExample schemeTermExample = new SchemeTermExample();
        SchemeTermExample.Criteria criteria = schemeTermExample.createCriteria();
        try {
            //根据学校+年级+年份+学期查询
            criteria.andSchoolIdEqualTo(userInfo.getSchoolId())
                    .andGradeCodeEqualTo(addSchemeBaseReq.getGradeCode())
                    .andAcademicYearEqualTo(parseYear(addSchemeBaseReq.getAcademicYear()))
                    .andTermCodeEqualTo(addSchemeBaseReq.getTermCode())
                    .andDelFlagEqualTo(false);
        } catch (ParseException e) {
            e.printStackTrace();
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_TERM_UPDATE_FAIL);
        }
        // The id column is requested so that the update below can address the row by primary key.
        List<SchemeTermBiz> schemeTermBizs = schemeTermBizMapper.listSchemeTermWithCustomColume(schemeTermExample,  Arrays.asList(
                "id",
                "grade_code",
                "term_code",
                "term_start_date",
                "term_end_date"
        ));
        SchemeTermBiz schemeTermBiz = null;
        // Holds the number of rows written; it stays 0 only when the update touched nothing or the
        // insert returned no id.
        int inOrUp = 0;
        //存在就更新字段
        if(schemeTermBizs.size()>0) {
            //这个作为主表，后续更新时都用这个。
            schemeTermBiz = schemeTermBizs.get(0);
            schemeTermBiz.setGmtModified(new Date());
            schemeTermBiz.setUpdateUser(userInfo.getUserId());
            schemeTermBiz.setUpdateName(userInfo.getName());
            schemeTermBiz.setTermStartDate(addSchemeBaseReq.getTermStartDate());
            schemeTermBiz.setTermEndDate(addSchemeBaseReq.getTermEndDate());
            // The selective update writes the audit fields and the two new dates onto the found
            // row.
            inOrUp = schemeTermBizMapper.updateByPrimaryKeySelective(schemeTermBiz);
        }else {
            //不存在就插入
            schemeTermBiz = new SchemeTermBiz();
            schemeTermBiz.setSchoolId(userInfo.getSchoolId());
            schemeTermBiz.setSchoolName(userInfo.getSchoolName());

            schemeTermBiz.setGradeCode(addSchemeBaseReq.getGradeCode());//年级编码
            // Grade name and term code come from the scheme base, while the grade code comes from
            // the request.
            schemeTermBiz.setGradeName(schemeBaseBiz.getGradeName());//年级名称
            schemeTermBiz.setTermCode(schemeBaseBiz.getTermCode());//学期

//创建信息
            schemeTermBiz.setGmtCreate(new Date());
            schemeTermBiz.setCreateUser(userInfo.getUserId());
            schemeTermBiz.setCreateName(userInfo.getName());
            schemeTermBiz.setDelFlag(false);
//更新信息
            schemeTermBiz.setGmtModified(new Date());
            schemeTermBiz.setUpdateUser(userInfo.getUserId());
            schemeTermBiz.setUpdateName(userInfo.getName());

            schemeTermBiz.setTermStartDate(addSchemeBaseReq.getTermStartDate());
            schemeTermBiz.setTermEndDate(addSchemeBaseReq.getTermEndDate());
            schemeTermBizMapper.insert(schemeTermBiz);
            // Insert success is judged by the mapper filling in the generated id, not by a
            // returned row count.
            if (schemeTermBiz.getId()!=null){
                inOrUp = 1;
            }
        }
        if(inOrUp == 0){
            // The scheme base is logged as JSON so the failing key fields can be traced.
            log.error("训考学期更新失败，参数：{}", JSONObject.toJSONString(schemeBaseBiz));
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_TERM_UPDATE_FAIL);
        }
        LocalDate localDate = null;
        try {
            //获取学年例如2021到2022学年
            Date date = DateUtils.parseDate(addSchemeBaseReq.getAcademicYear(), "yyyy", "yyyy");
            Instant instant = date.toInstant();
            localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            log.error("训考学期更新失败，参数：{}，错误：{}", JSONObject.toJSONString(schemeBaseBiz),e.getMessage());
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_TERM_UPDATE_FAIL);
        }

        // Writes that year number onto the row just updated or inserted; its row count is not
        // checked, and the method reports success with an empty string.
        schemeTermBizMapper.updateApplyYearInt(localDate.getYear(), schemeTermBiz.getId());
        return RestResponse.success("");
    }

    @Override
    public RestResponse<GetSchemeTermDateV2VO> getSchemeTermDate(Long schemeId) {
        // The scheme base supplies school, grade, year and term, so this lookup works without the
        // current user.
        SchemeBaseBiz schemeBaseBiz = iSchemeBaseService.getSchemeBaseBiz(schemeId);
        if(schemeBaseBiz==null){
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_BASE_NOT_EXISTS);
        }

        SchemeTermExample schemeTermExample = new SchemeTermExample();
        SchemeTermExample.Criteria criteria = schemeTermExample.createCriteria();
        try {
            //根据学校+年级+年份+学期查询
            criteria.andSchoolIdEqualTo(schemeBaseBiz.getSchoolId()).andDelFlagEqualTo(false)
                    .andGradeCodeEqualTo(schemeBaseBiz.getGradeCode())
                    .andAcademicYearEqualTo(schemeBaseBiz.getAcademicYear())
                    .andTermCodeEqualTo(schemeBaseBiz.getTermCode());
        } catch (Exception e) {
            e.printStackTrace();
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_SCHEME_TERM_CHECK_FAIL);
        }
        List<SchemeTermBiz> schemeTermBizs = schemeTermBizMapper.listSchemeTermWithCustomColume(schemeTermExample, Arrays.asList(
                "term_start_date", "term_end_date", "create_user", "create_name", "update_user", "update_name"
        ));

        if(schemeTermBizs.size()>0){
            return RestResponse.success(GetSchemeTermDateV2VO
                    .builder()
                    .termStartDate(schemeTermBizs.get(0).getTermStartDate().getTime())
                    .termEndDate(schemeTermBizs.get(0).getTermEndDate().getTime())
                    .createUser(schemeTermBizs.get(0).getCreateUser())
                    .createName(schemeTermBizs.get(0).getCreateName()+"（创建来自训考生产）")
                    .updateUser(schemeTermBizs.get(0).getUpdateUser())
                    .updateName(schemeTermBizs.get(0).getUpdateName()+"（创建来自训考生产）")
                    .build());
        }else{
            // With no matching row, the call succeeds and returns an empty view object.
            return RestResponse.success(new GetSchemeTermDateV2VO());
        }

    }
}
