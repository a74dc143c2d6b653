/*
 * Keeps the set of paper types attached to one exam paper. saveExamPaperTypes checks every
 * requested code against the caller's code-to-name map, then soft-deletes all of the paper's live
 * type rows and inserts one fresh row per code. It stamps audit fields from the current user on
 * each row. listExamPaperTypeBiz reads live rows for many papers through the same mapper query and
 * groups them per paper. The save runs in a Spring transaction that is marked rollback-only
 * whenever an update or insert reports zero affected rows.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperTypeBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperTypeExample;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;
import com.syrirel.teach.service.ExamPaperTypeService;
import com.syrirel.teach.service.UserInfoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * @Description 试卷类型
 */
@Service
public class ExamPaperTypeServiceImpl implements ExamPaperTypeService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperTypeServiceImpl.class);

    @Autowired
    private ExamPaperTypeBizMapper examPaperTypeBizMapper;

    @Autowired
    private UserInfoService userInfoService;

    /**
     * 修改试卷类型
     */
    @Override
    @Transactional
    public RestResponse saveExamPaperTypes(Long paperId, List<String> typeCodes,Map<String,String> typeCodeTypeNameMap) {
        // The user is fetched once, so every row touched in this call carries the same update or
        // create identity.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        ExamPaperTypeExample examPaperTypeExample = new ExamPaperTypeExample();
        ExamPaperTypeExample.Criteria criteria = examPaperTypeExample.createCriteria();
        criteria.andPaperIdEqualTo(paperId);
        criteria.andDelFlagEqualTo(Boolean.FALSE);
        // All codes are checked before any write, so a bad request changes nothing. A code whose
        // name is missing or blank returns BUSINESS_PAPER_TYPE_NOT_EXISTS; for example, codes [A,
        // B] with the map {A: "x"} fail on B.
        for(String typeCode : typeCodes){
            if(StringUtils.isBlank(typeCodeTypeNameMap.get(typeCode))){
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_NOT_EXISTS);
            }
        }
        //删除所有试卷类型
        List<ExamPaperTypeBiz> examPaperTypeBizs = examPaperTypeBizMapper.examPaperTypeBizsByPaperId(examPaperTypeExample);
        // Old rows are flagged deleted rather than removed. If typeCodes is empty, the method only
        // clears the paper and leaves it with no live types.
        for(ExamPaperTypeBiz examPaperTypeBiz : examPaperTypeBizs){
            examPaperTypeBiz.setDelFlag(Boolean.TRUE);
            examPaperTypeBiz.setGmtModified(new Date());
            examPaperTypeBiz.setUpdateUser(userInfo.getUserId());
            examPaperTypeBiz.setUpdateName(userInfo.getName());
            int update = examPaperTypeBizMapper.updateByPrimaryKeySelective(examPaperTypeBiz);
            // Returning a failure response does not throw, so without setRollbackOnly the
            // transaction would commit the soft-deletes already made in this loop.
            if(update == 0){
                log.error("试卷类型删除失败，请求：{}",JSONObject.toJSONString(examPaperTypeBiz));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_INSERT_FAIL);
            }
        }
        //保存试卷类型
        for(String typeCode : typeCodes){
            // Each entry in typeCodes becomes its own row, so a code listed twice is stored twice.
            ExamPaperTypeBiz examPaperTypeBiz = new ExamPaperTypeBiz();
            examPaperTypeBiz.setPaperId(paperId);
            examPaperTypeBiz.setPaperTypeCode(typeCode);
            if(StringUtils.isBlank(typeCodeTypeNameMap.get(typeCode))){
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_NOT_EXISTS);
            }
            examPaperTypeBiz.setPaperTypeName(typeCodeTypeNameMap.get(typeCode));
            examPaperTypeBiz.setGmtCreate(new Date());
            examPaperTypeBiz.setCreateUser(userInfo.getUserId());
            examPaperTypeBiz.setCreateName(userInfo.getName());
            examPaperTypeBiz.setGmtModified(new Date());
            examPaperTypeBiz.setUpdateUser(userInfo.getUserId());
            examPaperTypeBiz.setUpdateName(userInfo.getName());
            examPaperTypeBiz.setDelFlag(Boolean.FALSE);
            int insert= examPaperTypeBizMapper.insert(examPaperTypeBiz);
            // Marking rollback-only here also undoes the soft-deletes from the first loop and any
            // rows inserted before this one.
            if(insert == 0){
                log.error("试卷类型插入失败，请求：{}",JSONObject.toJSONString(examPaperTypeBiz));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_INSERT_FAIL);
            }
        }
        return RestResponse.success("");
    }

    /**
     * 根据试卷id查询试卷类型
     */
    @Override
    public Map<Long,List<ExamPaperTypeBiz>> listExamPaperTypeBiz(List<Long> paperIds) {
        // Null or empty input returns an empty map without touching the database.
        if(CollectionUtils.isEmpty(paperIds)){
            return new HashMap<>();
        }
        ExamPaperTypeExample examPaperTypeExample = new ExamPaperTypeExample();
        // The gmt_create ordering survives grouping, because groupingBy keeps encounter order
        // within each list and the LinkedHashMap keeps papers in order of their earliest row.
        // Papers with no live types are absent from the result, not mapped to an empty list.
        examPaperTypeExample.setOrderByClause("gmt_create asc");
        ExamPaperTypeExample.Criteria criteria = examPaperTypeExample.createCriteria();
        criteria.andPaperIdIn(paperIds);
        criteria.andDelFlagEqualTo(Boolean.FALSE);
        List<ExamPaperTypeBiz> examPaperTypeBizs = examPaperTypeBizMapper.examPaperTypeBizsByPaperId(examPaperTypeExample);
        return examPaperTypeBizs.stream().collect(Collectors.groupingBy(ExamPaperTypeBiz::getPaperId, LinkedHashMap::new, Collectors.toCollection(ArrayList::new)));
    }
}
