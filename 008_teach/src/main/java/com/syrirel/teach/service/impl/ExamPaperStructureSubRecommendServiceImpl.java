/*
 * Keeps the sub-question rows under each recommended paper structure in step with their parent
 * structure, using MyBatis-Plus lambda queries that only see rows whose delete flag is false. One
 * method loads these rows and groups them by parent id. Another fills blank subject and question
 * type codes on the rows from their parent and turns the rows into question add requests. The
 * third reconciles a parent's rows against a list of child question numbers by updating the rows
 * that match, soft-deleting the rest and inserting rows for numbers with no row. Each writing
 * method stamps audit fields from the user returned by UserInfoService.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.mapper.ExamPaperStructureSubRecommendMapper;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubRecommendBiz;
import com.syrirel.teach.service.ExamPaperStructureSubRecommendService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExamPaperStructureSubRecommendServiceImpl extends MPJBaseServiceImpl<ExamPaperStructureSubRecommendMapper, ExamPaperStructureSubRecommendBiz> implements ExamPaperStructureSubRecommendService {
    /**
     * Gives the current user's id and name, which go into the update and create audit fields on
     * every row this service writes.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Reads the sub rows for many parents in one query and splits them into one list per parent
     * id.
     */
    @Override
    public Map<Long, List<ExamPaperStructureSubRecommendBiz>> examPaperStructureRecommendSubMap(List<Long> parentRecommendStructureIds) {
        // An empty or null id list returns an empty map and runs no query, so the IN clause is
        // never built with no values.
        if (CollectionUtils.isEmpty(parentRecommendStructureIds)) {
            return new HashMap<>();
        }
        LambdaQueryWrapper<ExamPaperStructureSubRecommendBiz> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId, parentRecommendStructureIds);
        queryWrapper.eq(ExamPaperStructureSubRecommendBiz::getDelFlag, false);
        // The map keeps the order of the sorted rows, so both the parent keys and each parent's
        // list follow ascending question number.
        queryWrapper.orderByAsc(ExamPaperStructureSubRecommendBiz::getQuestionNo);
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs = list(queryWrapper);
        // For example, rows (parent 7, no 1), (parent 3, no 2) and (parent 7, no 3) give {7: [no
        // 1, no 3], 3: [no 2]}, with 7 first because its row came first.
        return examPaperStructureSubRecommendBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId, LinkedHashMap::new, Collectors.toList()));
    }

    /**
     * Builds one question add request for each live sub row that lacks a subject code or a
     * question type code, filling those blanks from the row's parent structure and saving the
     * rows.
     */
    @Override
    public List<QuestionAddRequest> batchSetUp(List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs, ExamPaperBiz examPaperBiz) {
        if (CollectionUtils.isEmpty(examPaperStructureRecommendBizs)) {
            return new ArrayList<>();
        }
        // The user is fetched once and reused for every row in the batch.
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        // Collectors.toMap throws IllegalStateException if two parents share a recommend structure
        // id.
        Map<Long, ExamPaperStructureRecommendBiz> structureRecommendBizMap = examPaperStructureRecommendBizs.stream().collect(Collectors.toMap(ExamPaperStructureRecommendBiz::getRecommendStructureId, v -> v));
        LambdaQueryWrapper<ExamPaperStructureSubRecommendBiz> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId, examPaperStructureRecommendBizs.stream().map(ExamPaperStructureRecommendBiz::getRecommendStructureId).collect(Collectors.toList()));
        queryWrapper.eq(ExamPaperStructureSubRecommendBiz::getDelFlag, false);
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs = list(queryWrapper);
        List<QuestionAddRequest> questionAddRequests = examPaperStructureSubRecommendBizs.stream().map(examPaperStructureSubRecommendBiz -> {
            // Rows that already have both codes produce no request and keep their values.
            if (StringUtils.isNotBlank(examPaperStructureSubRecommendBiz.getSubjectCode()) && StringUtils.isNotBlank(examPaperStructureSubRecommendBiz.getQuestionTypeCode())) {
                return null;
            }
            QuestionAddRequest questionAddRequest = new QuestionAddRequest();
            // The term code comes from the paper and is the same for every request in the batch.
            questionAddRequest.setTermCode(Long.valueOf(examPaperBiz.getXueduanCode()));
            questionAddRequest.setQuestionNumber(examPaperStructureSubRecommendBiz.getQuestionId());
            // A row whose parent is missing from the input map gives null and is dropped by the
            // filter below, so it produces no request.
            return Optional.ofNullable(structureRecommendBizMap.get(examPaperStructureSubRecommendBiz.getParentRecommendStructureId())).map(examPaperStructureRecommendBiz -> {
                // A blank subject code, or at the next check a blank question type code, is filled
                // together with its name from the parent, while a code that is already set is
                // kept.
                if (StringUtils.isBlank(examPaperStructureSubRecommendBiz.getSubjectCode())) {
                    examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
                    examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
                }
                // The request takes the sub row's subject code and the parent's question type code.
                // Long.valueOf throws on a null or non-numeric code.
                questionAddRequest.setSubjectCode(Long.valueOf(examPaperStructureSubRecommendBiz.getSubjectCode()));
                if (StringUtils.isBlank(examPaperStructureSubRecommendBiz.getQuestionTypeCode())) {
                    examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
                    examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
                }
                questionAddRequest.setQuestionTypeCode(Long.valueOf(examPaperStructureRecommendBiz.getQuestionTypeCode()));
                // These audit values are set only on rows that produced a request.
                examPaperStructureSubRecommendBiz.setGmtModified(new Date());
                examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
                examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
                return questionAddRequest;
            }).orElse(null);
        }).filter(Objects::nonNull).collect(Collectors.toList());
        // Every loaded row is written back, including the rows skipped above, which carry no new
        // values.
        updateBatchById(examPaperStructureSubRecommendBizs);
        return questionAddRequests;
    }

    /**
     * Reconciles one parent's sub rows with the given child question numbers: rows that match are
     * renumbered and given the parent's subject and type, unmatched rows are soft-deleted, and
     * numbers with no row are inserted.
     */
    @Override
    public RestResponse updateRecommendStructureSubByParentStructureId(ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz, List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumberList) {
        // An empty or null list returns success before any query, so an empty list does not delete
        // the parent's existing rows.
        if (CollectionUtils.isEmpty(childrenQuestionNumberList)) {
            return RestResponse.RES_SUCCESS;
        }
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        // The map is keyed by child question number, which is compared with each row's question
        // id, and toMap throws if the list repeats a number.
        Map<Long, QuestionUpdateVo.ChildrenQuestionNumber> questionNumberMap = childrenQuestionNumberList.stream().collect(Collectors.toMap(QuestionUpdateVo.ChildrenQuestionNumber::getChildrenQuestionNumber, v -> v));
        LambdaQueryWrapper<ExamPaperStructureSubRecommendBiz> where = new LambdaQueryWrapper<>();
        where.eq(ExamPaperStructureSubRecommendBiz::getParentRecommendStructureId, examPaperStructureRecommendBiz.getRecommendStructureId());
        where.eq(ExamPaperStructureSubRecommendBiz::getDelFlag, false);
        List<ExamPaperStructureSubRecommendBiz> examPaperStructureSubRecommendBizs = list(where);
        Iterator<ExamPaperStructureSubRecommendBiz> iterator = examPaperStructureSubRecommendBizs.iterator();
        // An explicit iterator is used because matched rows are removed from the list while it is
        // being walked.
        while (iterator.hasNext()) {
            ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz = iterator.next();
            //设置题号、学科、题型--修改
            if (questionNumberMap.get(examPaperStructureSubRecommendBiz.getQuestionId()) != null) {
                examPaperStructureSubRecommendBiz.setQuestionNo(questionNumberMap.get(examPaperStructureSubRecommendBiz.getQuestionId()).getCompositeNo());
                examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
                examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
                examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
                examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
                examPaperStructureSubRecommendBiz.setGmtModified(new Date());
                examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
                examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
                updateById(examPaperStructureSubRecommendBiz);
                // Removing the match from both the list and the map leaves only rows to delete and
                // numbers to insert. A second row with the same question id no longer finds its
                // key, so it is soft-deleted.
                iterator.remove();
                questionNumberMap.remove(examPaperStructureSubRecommendBiz.getQuestionId());
            }
        }
        // The remaining rows are marked deleted rather than removed, which is why every read
        // filters on the delete flag being false.
        examPaperStructureSubRecommendBizs.forEach(examPaperStructureSubRecommendBiz -> {
            examPaperStructureSubRecommendBiz.setDelFlag(true);
            examPaperStructureSubRecommendBiz.setGmtModified(new Date());
            examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
        });
        updateBatchById(examPaperStructureSubRecommendBizs);
        List<ExamPaperStructureSubRecommendBiz> insertRecords = new ArrayList<>();
        //新增题号
        questionNumberMap.forEach((k, v) -> {
            ExamPaperStructureSubRecommendBiz examPaperStructureSubRecommendBiz = new ExamPaperStructureSubRecommendBiz();
            examPaperStructureSubRecommendBiz.setParentRecommendStructureId(examPaperStructureRecommendBiz.getRecommendStructureId());
            examPaperStructureSubRecommendBiz.setQuestionNo(v.getCompositeNo());
            examPaperStructureSubRecommendBiz.setSubjectCode(examPaperStructureRecommendBiz.getSubjectCode());
            examPaperStructureSubRecommendBiz.setSubjectName(examPaperStructureRecommendBiz.getSubjectName());
            examPaperStructureSubRecommendBiz.setQuestionTypeCode(examPaperStructureRecommendBiz.getQuestionTypeCode());
            examPaperStructureSubRecommendBiz.setQuestionTypeName(examPaperStructureRecommendBiz.getQuestionTypeName());
            examPaperStructureSubRecommendBiz.setGmtCreate(new Date());
            examPaperStructureSubRecommendBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBiz.setCreateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setGmtModified(new Date());
            examPaperStructureSubRecommendBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubRecommendBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubRecommendBiz.setDelFlag(false);
            examPaperStructureSubRecommendBiz.setQuestionId(v.getChildrenQuestionNumber());
            insertRecords.add(examPaperStructureSubRecommendBiz);
        });
        // The batch insert runs only when at least one number had no matching row.
        if (insertRecords.size() > 0) {
            saveBatch(insertRecords);
        }
        return RestResponse.RES_SUCCESS;
    }
}
