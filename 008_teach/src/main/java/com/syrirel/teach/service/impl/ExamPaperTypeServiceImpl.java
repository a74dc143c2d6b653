/*
 * Stores and reads the paper types assigned to exam papers, one row per paper and type code.
 * Saving replaces a paper's live types inside a transaction and resolves each code's name from a
 * map the caller supplies. Reading loads the live types for many papers and groups them by paper.
 * Removal is always a soft delete through the delete flag, and the audit columns come from the
 * current user.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.mapper.ExamPaperTypeMapper;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.UserInfoV2VO;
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
 * <p>
 * 试卷类型表
 *  服务实现类
 * </p>
 *
 */
@Service
public class ExamPaperTypeServiceImpl extends MPJBaseServiceImpl<ExamPaperTypeMapper, ExamPaperTypeBiz>  implements ExamPaperTypeService {
    private static final Logger log = LoggerFactory.getLogger(ExamPaperTypeServiceImpl.class);

    /**
     * Supplies the user whose id and name stamp both the soft-deleted rows and the inserted ones.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Replaces a paper's types: it soft-deletes the live rows, then inserts one row per code. An
     * empty code list only soft-deletes, leaving the paper with no types. A fail result returned
     * inside the loop marks the transaction rollback-only, so the soft-delete and any rows already
     * saved are undone.
     */
    @Override
    @Transactional
    public RestResponse saveExamPaperTypes(Long paperId, List<String> typeCodes,Map<String, String> typeCodeTypeNameMap) {
        UserInfoV2VO userInfo =  userInfoService.getUserInfoV2();
        //删除原数据
        update(new LambdaUpdateWrapper<ExamPaperTypeBiz>()
                .set(ExamPaperTypeBiz::getDelFlag,true)
                .set(ExamPaperTypeBiz::getGmtModified,new Date())
                .set(ExamPaperTypeBiz:: getUpdateName,userInfo.getName())
                .set(ExamPaperTypeBiz:: getUpdateUser,userInfo.getUserId())
                .eq(ExamPaperTypeBiz::getPaperId,paperId)
                .eq(ExamPaperTypeBiz::getDelFlag,false));
        //添加新数据
        for (String typeCode : typeCodes) {
            // Codes are not de-duplicated, so a code that appears twice in the list yields two
            // rows.
            ExamPaperTypeBiz examPaperTypeBiz = new ExamPaperTypeBiz();
            examPaperTypeBiz.setPaperId(paperId);
            examPaperTypeBiz.setPaperTypeCode(typeCode);
            // A code that is missing from the name map, or mapped to a blank name, stops the save.
            // currentTransactionStatus needs an active Spring transaction, which exists only when
            // this method is entered through the proxy that applies @Transactional.
            if(StringUtils.isBlank(typeCodeTypeNameMap.get(typeCode))){
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PAPER_TYPE_NOT_EXISTS);
            }
            examPaperTypeBiz.setPaperTypeName(typeCodeTypeNameMap.get(typeCode));
            examPaperTypeBiz.setGmtCreate(new Date());
            examPaperTypeBiz.setCreateUser(userInfo.getUserId());
            examPaperTypeBiz.setCreateName(userInfo.getName());
            examPaperTypeBiz.setGmtModified(new Date());
            examPaperTypeBiz.setUpdateUser(userInfo.getUserId());
            examPaperTypeBiz.setUpdateName(userInfo.getName());
            // Set explicitly so the new row passes the delFlag false filter that the reads use.
            examPaperTypeBiz.setDelFlag(false);
            save(examPaperTypeBiz);
        }

        return RestResponse.success(RestResponse.RES_SUCCESS);
    }

    /**
     * Returns each paper's live types, oldest first. A paper with no live types gets no key.
     */
    @Override
    public Map<Long, List<ExamPaperTypeBiz>> listExamPaperTypeBiz(List<Long> paperIds) {
        // Null or empty ids return an empty map without querying.
        if(CollectionUtils.isEmpty(paperIds)){
            return new HashMap<>();
        }
        List<ExamPaperTypeBiz> examPaperTypeBizs = list(new LambdaQueryWrapper<ExamPaperTypeBiz>()
                .in(ExamPaperTypeBiz::getPaperId,paperIds)
                .eq(ExamPaperTypeBiz::getDelFlag,false)
                .orderByAsc(ExamPaperTypeBiz::getGmtCreate));
        // Sorting by creation time before grouping keeps each paper's list oldest first.
        // LinkedHashMap then orders papers by the creation time of their oldest live type, so
        // paper 5 comes before paper 2 if it got a type first.
        return examPaperTypeBizs.stream().collect(Collectors.groupingBy(ExamPaperTypeBiz::getPaperId, LinkedHashMap::new, Collectors.toCollection(ArrayList::new)));
    }
}
