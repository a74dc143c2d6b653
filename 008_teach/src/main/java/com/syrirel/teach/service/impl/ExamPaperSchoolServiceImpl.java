/*
 * Links exam papers to schools taken from an external school directory. listSchool forwards a
 * school-name search and paging request through a Feign client and converts the returned rows into
 * SchoolListVO entries with a Pager. savePaperSchools replaces a paper's school links of one type
 * by soft-deleting the existing ones and batch-inserting the given schools, and
 * mapExamPaperSchoolByPaperIds reads the live links back grouped by paper. Both write paths stamp
 * the user from UserInfoService.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.mapper.ExamPaperSchoolMapper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SchoolPageReq;
import com.syrirel.teach.model.vo.SchoolListVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.PubSchoolFeignClientApi;
import com.syrirel.teach.provider.business.api.model.dto.UcSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcSchoolVo;
import com.syrirel.teach.repository.model.biz.ExamPaperSchoolBiz;
import com.syrirel.teach.service.ExamPaperSchoolService;
import com.syrirel.teach.service.UserInfoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExamPaperSchoolServiceImpl extends ServiceImpl<ExamPaperSchoolMapper, ExamPaperSchoolBiz> implements ExamPaperSchoolService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperSchoolServiceImpl.class);
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private PubSchoolFeignClientApi pubSchoolFeignClientApi;

    @Override
    public RestResponse<List<SchoolListVO>> listSchool(SchoolPageReq schoolPageReq) {
        UcSchoolQueryDto ucSchoolQueryDto = new UcSchoolQueryDto();
        ucSchoolQueryDto.setSchoolName(schoolPageReq.getSchoolName());
        ucSchoolQueryDto.setPageNum(schoolPageReq.getPager().getCurrent());
        ucSchoolQueryDto.setPageSize(schoolPageReq.getPager().getPageSize());
        ResultVo<PageVo<UcSchoolVo>> resultVo = pubSchoolFeignClientApi.pageSchool(ucSchoolQueryDto);
        log.info("获取学校列表，接口地址：{}，入参：{}，返回：{}", "/uc/school/page/school", JSONObject.toJSONString(ucSchoolQueryDto), JSONObject.toJSONString(resultVo));
        Pager pager = new Pager();
        pager.setCurrent(schoolPageReq.getPager().getCurrent());
        pager.setPageSize(schoolPageReq.getPager().getPageSize());
        // getResult() is used without a null check, so a remote reply carrying no result throws
        // here instead of returning an empty page.
        pager.setTotal((int) resultVo.getResult().getTotal());
        return RestResponse.success(resultVo.getResult().getRows().stream().map(ucSchoolVo -> {
            SchoolListVO schoolListVO = new SchoolListVO();
            // The directory's code, converted with Long.valueOf, becomes schoolId, so links saved
            // later store that directory code rather than a local id.
            schoolListVO.setSchoolId(Long.valueOf(ucSchoolVo.getCode()));
            schoolListVO.setSchoolName(ucSchoolVo.getName());
            return schoolListVO;
        }).collect(Collectors.toList()), pager);
    }

    @Override
    public Map<Long, List<ExamPaperSchoolBiz>> mapExamPaperSchoolByPaperIds(List<Long> paperIds, short type) {
        // A null or empty id list returns an empty map without querying, which also avoids issuing
        // an SQL IN with no values.
        if (CollectionUtils.isEmpty(paperIds)) {
            return new HashMap<>();
        }
        // Only paper id, school id and school name are selected, so other fields on the returned
        // entities stay null; only non-deleted rows of the given type are read, oldest first.
        List<ExamPaperSchoolBiz> examPaperSchoolBizs = list(new LambdaQueryWrapper<ExamPaperSchoolBiz>().select(ExamPaperSchoolBiz::getPaperId, ExamPaperSchoolBiz::getSchoolId, ExamPaperSchoolBiz::getSchoolName).in(ExamPaperSchoolBiz::getPaperId, paperIds).eq(ExamPaperSchoolBiz::getType, type).eq(ExamPaperSchoolBiz::getDelFlag, false).orderByAsc(ExamPaperSchoolBiz::getGmtCreate));
        // LinkedHashMap keeps papers in order of their oldest link and each list keeps creation
        // order; links created for paper 7, then 9, then 7 give {7=[first, third], 9=[second]}.
        // Papers without links get no key.
        return examPaperSchoolBizs.stream().collect(Collectors.groupingBy(ExamPaperSchoolBiz::getPaperId, LinkedHashMap::new, Collectors.toList()));
    }

    @Override
    public void savePaperSchools(Long paperId, short type, List<SchoolListVO> schools) {
        // A null or empty list returns before any deletion, so passing no schools leaves existing
        // links in place rather than clearing them.
        if (CollectionUtils.isEmpty(schools)) {
            return;
        }
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        // All links of this paper and type are soft-deleted first, so the call replaces the set;
        // rows already deleted are restamped too, since delFlag is not part of the condition.
        update(new LambdaUpdateWrapper<ExamPaperSchoolBiz>().set(ExamPaperSchoolBiz::getDelFlag, true).set(ExamPaperSchoolBiz::getGmtModified, new Date()).set(ExamPaperSchoolBiz::getUpdateUser, userInfoV2.getUserId()).set(ExamPaperSchoolBiz::getUpdateName, userInfoV2.getName()).eq(ExamPaperSchoolBiz::getPaperId, paperId).eq(ExamPaperSchoolBiz::getType, type));
        List<ExamPaperSchoolBiz> examPaperSchoolBizs = new ArrayList<>();
        // Each input entry yields one row, so a school listed twice is inserted twice.
        schools.forEach(schoolListVO -> {
            ExamPaperSchoolBiz examPaperSchoolBiz = new ExamPaperSchoolBiz();
            examPaperSchoolBiz.setPaperId(paperId);
            examPaperSchoolBiz.setSchoolId(schoolListVO.getSchoolId());
            examPaperSchoolBiz.setSchoolName(schoolListVO.getSchoolName());
            examPaperSchoolBiz.setGmtCreate(new Date());
            examPaperSchoolBiz.setCreateUser(userInfoV2.getUserId());
            examPaperSchoolBiz.setCreateName(userInfoV2.getName());
            examPaperSchoolBiz.setGmtModified(new Date());
            examPaperSchoolBiz.setUpdateUser(userInfoV2.getUserId());
            examPaperSchoolBiz.setUpdateName(userInfoV2.getName());
            examPaperSchoolBiz.setType(type);
            examPaperSchoolBizs.add(examPaperSchoolBiz);
        });
        if (examPaperSchoolBizs.size() > 0) {
            saveBatch(examPaperSchoolBizs);
        }
    }
}
