/*
 * Maintains the child rows of an exam paper structure, each tying a question number under a parent
 * structure to a subject, a question type, a score and, for composite questions, a child question
 * id. One method reads the live rows for many parents and groups them by parent. Another rewrites
 * the type and score of a parent's existing rows from request entries, matched on question number,
 * with type names looked up in a nested subject catalogue. A third syncs a parent's rows with a
 * list of child questions by updating matches, soft-deleting leftovers and inserting the rest.
 * Every write stamps the modification time and the current user, and deletes only set the delete
 * flag.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.mapper.ExamPaperStructureSubMapper;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teach.service.ExamPaperStructureSubService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class ExamPaperStructureSubServiceImpl extends MPJBaseServiceImpl<ExamPaperStructureSubMapper, ExamPaperStructureSubBiz> implements ExamPaperStructureSubService {
    private static final Logger log = LoggerFactory.getLogger(ExamPaperStructureSubServiceImpl.class);
    /**
     * Supplies the current user whose id and name fill the audit columns. Each writing method
     * fetches it once, before any row is touched.
     */
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Returns each parent structure id mapped to that parent's live child rows. Only question
     * number, score and parent id are selected, so other fields of the returned rows are not
     * loaded. A parent with no live rows has no key, so get returns null for it rather than an
     * empty list.
     */
    @Override
    public Map<Long, List<ExamPaperStructureSubBiz>> examPaperStructureSubMap(List<Long> structureIds) {
        // A null or empty id list returns an empty mutable map without querying.
        if(CollectionUtils.isEmpty(structureIds)){
            return new HashMap<>();
        }
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = list(new LambdaQueryWrapper<ExamPaperStructureSubBiz>()
                .select(ExamPaperStructureSubBiz::getQuestionNo,
                        ExamPaperStructureSubBiz::getScore,
                        ExamPaperStructureSubBiz::getParentStructureId)
                .in(ExamPaperStructureSubBiz::getParentStructureId,structureIds)
                .eq(ExamPaperStructureSubBiz::getDelFlag,false) );
        // LinkedHashMap keeps keys in the order each parent first appears in the result. For
        // example, rows for parents 7, 3, 7 give key 7 with two rows, then key 3.
        return examPaperStructureSubBizs.stream().collect(Collectors.groupingBy(ExamPaperStructureSubBiz::getParentStructureId, LinkedHashMap::new,Collectors.toList()));
    }

    /**
     * Copies question type and score from request entries onto a parent's existing live child rows
     * and writes them back in one batch. No row is added or removed here, and the returned list
     * holds the updated rows ordered by question number.
     */
    @Override
    public List<ExamPaperStructureSubBiz> updateStructureSubQuestionTypeAndScore(List<SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO> examPaperStructureSubs, RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse, ExamPaperStructureBiz examPaperStructureBiz) {
        // Empty input returns an empty list without loading the user, querying or writing.
        if(CollectionUtils.isEmpty(examPaperStructureSubs)){
            return new ArrayList<>();
        }
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();
        // Entries are keyed by compositeNo so each stored row finds its entry through its
        // questionNo. Collectors.toMap throws IllegalStateException if two entries share a
        // compositeNo.
        Map<Integer,SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO> examPaperStructureSubsDTOMap = examPaperStructureSubs.stream()
                .collect(Collectors.toMap(SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO::getCompositeNo, v -> v));
        Long parentStructureId = examPaperStructureBiz.getStructureId();
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = list(new LambdaQueryWrapper<ExamPaperStructureSubBiz>()
                .eq(ExamPaperStructureSubBiz::getParentStructureId, parentStructureId)
                .eq(ExamPaperStructureSubBiz::getDelFlag, false).orderByAsc(ExamPaperStructureSubBiz::getQuestionNo));
        // All lookups and checks run before the single batch update, so an exception on any row
        // means this call writes none of the parent's rows.
        for (ExamPaperStructureSubBiz examPaperStructureSubBiz : examPaperStructureSubBizs) {
            SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO examPaperStructureSubsDTO = examPaperStructureSubsDTOMap.get(examPaperStructureSubBiz.getQuestionNo());
            examPaperStructureSubBiz.setSubjectCode(examPaperStructureBiz.getSubjectCode());
            examPaperStructureSubBiz.setSubjectName(examPaperStructureBiz.getSubjectName());
            examPaperStructureSubBiz.setQuestionTypeCode(examPaperStructureSubsDTO.getQuestionTypeCode());
            // The response data must hold, under the key "subjects", a map from subject code to
            // subject. The parent's subject code picks the entry whose question-type map is
            // searched.
            Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>)xueduanGradeKemuTypesMap.get("subjects");
            SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get(examPaperStructureBiz.getSubjectCode());
            Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
            // A subject without a question-type map fails the whole call with
            // BUSINESS_QUESTIONS_NULL, after logging the names taken from the same response data.
            if(questionTypesMap == null){
                log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空",xueduanGradeKemuTypesMap.get("xueduanName"),xueduanGradeKemuTypesMap.get("kemuName"),subjectQuestionListVO.getSubjectName());
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTIONS_NULL);
            }
            // The requested type code must be in that subject's map. The stored type name is
            // always taken from the map, never from the request.
            if(questionTypesMap.get(examPaperStructureSubsDTO.getQuestionTypeCode()) == null){
                log.error("学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在",xueduanGradeKemuTypesMap.get("xueduanName"),xueduanGradeKemuTypesMap.get("kemuName"),subjectQuestionListVO.getSubjectName(),examPaperStructureSubsDTO.getQuestionTypeCode());
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
            }
            examPaperStructureSubBiz.setQuestionTypeName(questionTypesMap.get(examPaperStructureSubsDTO.getQuestionTypeCode()).getQuestionTypeName());
            // A null score keeps the stored score. Otherwise the score goes through doubleValue
            // and BigDecimal.valueOf, so a request score of 2.5 is stored as 2.5.
            if(examPaperStructureSubsDTO.getScore() != null){
                examPaperStructureSubBiz.setScore(BigDecimal.valueOf(examPaperStructureSubsDTO.getScore().doubleValue()));
            }
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
        }
        updateBatchById(examPaperStructureSubBizs);
        return examPaperStructureSubBizs;
    }

    /**
     * Makes a parent's live child rows match the given child questions, pairing each row's
     * questionId with an entry's childrenQuestionNumber. For example, stored ids 10 and 11 with
     * entries 11 and 12 give this result: row 11 is renumbered and refreshed, row 10 is
     * soft-deleted, and a new row is created for 12.
     */
    @Override
    public RestResponse updateStructureSubByParentStructureId(ExamPaperStructureBiz parentExamPaperStructureBiz, List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumberList) {
        // An empty list returns success at once, so the existing child rows are kept rather than
        // deleted.
        if(CollectionUtils.isEmpty(childrenQuestionNumberList)){
            return RestResponse.RES_SUCCESS;
        }
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        // toMap throws IllegalStateException on a repeated child question number. The map is
        // consumed below, and the entries left after matching become inserts.
        Map<Long,QuestionUpdateVo.ChildrenQuestionNumber> questionNumberMap = childrenQuestionNumberList.stream()
                .collect(Collectors.toMap(QuestionUpdateVo.ChildrenQuestionNumber::getChildrenQuestionNumber, v -> v));
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = list(new LambdaQueryWrapper<ExamPaperStructureSubBiz>()
                .eq(ExamPaperStructureSubBiz::getParentStructureId, parentExamPaperStructureBiz.getStructureId())
                .eq(ExamPaperStructureSubBiz::getDelFlag, false).orderByAsc(ExamPaperStructureSubBiz::getQuestionNo));
        // An explicit iterator lets matched rows be removed during the pass, so the rows left in
        // the list are exactly the ones to soft-delete next.
        Iterator<ExamPaperStructureSubBiz> iterator = examPaperStructureSubBizs.iterator();
        while(iterator.hasNext()){
            ExamPaperStructureSubBiz examPaperStructureSubBiz = iterator.next();
            if(questionNumberMap.get(examPaperStructureSubBiz.getQuestionId()) != null){
                // The row takes the entry's compositeNo as its new question number. Subject and
                // question type always come from the parent, so every touched child carries the
                // parent's type.
                examPaperStructureSubBiz.setQuestionNo(questionNumberMap.get(examPaperStructureSubBiz.getQuestionId()).getCompositeNo());
                examPaperStructureSubBiz.setSubjectCode(parentExamPaperStructureBiz.getSubjectCode());
                examPaperStructureSubBiz.setSubjectName(parentExamPaperStructureBiz.getSubjectName());
                examPaperStructureSubBiz.setQuestionTypeCode(parentExamPaperStructureBiz.getQuestionTypeCode());
                examPaperStructureSubBiz.setQuestionTypeName(parentExamPaperStructureBiz.getQuestionTypeName());
                examPaperStructureSubBiz.setGmtModified(new Date());
                examPaperStructureSubBiz.setUpdateName(userInfo.getName());
                examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
                updateById(examPaperStructureSubBiz);
                // Removing the row from the list and the entry from the map keeps the row from
                // being soft-deleted and the entry from being inserted again.
                iterator.remove();
                questionNumberMap.remove(examPaperStructureSubBiz.getQuestionId());
            }
        }
        // The remaining rows had no matching entry. Setting the delete flag drops them from every
        // live-row query in this class, since each one filters on delFlag false.
        examPaperStructureSubBizs.forEach( examPaperStructureSubBiz -> {
            examPaperStructureSubBiz.setDelFlag(true);
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            updateById(examPaperStructureSubBiz);
        });
        // The remaining entries had no live row, and each becomes a new child row under the
        // parent. Both its create and its update audit fields are set to now and to the current
        // user.
        questionNumberMap.forEach((k,v) -> {
            ExamPaperStructureSubBiz examPaperStructureSubBiz = new ExamPaperStructureSubBiz();
            examPaperStructureSubBiz.setParentStructureId(parentExamPaperStructureBiz.getStructureId());
            examPaperStructureSubBiz.setQuestionNo(v.getCompositeNo());
            examPaperStructureSubBiz.setSubjectCode(parentExamPaperStructureBiz.getSubjectCode());
            examPaperStructureSubBiz.setSubjectName(parentExamPaperStructureBiz.getSubjectName());
            examPaperStructureSubBiz.setQuestionTypeCode(parentExamPaperStructureBiz.getQuestionTypeCode());
            examPaperStructureSubBiz.setQuestionTypeName(parentExamPaperStructureBiz.getQuestionTypeName());
            examPaperStructureSubBiz.setGmtCreate(new Date());
            examPaperStructureSubBiz.setCreateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setCreateName(userInfo.getName());
            examPaperStructureSubBiz.setGmtModified(new Date());
            examPaperStructureSubBiz.setUpdateUser(userInfo.getUserId());
            examPaperStructureSubBiz.setUpdateName(userInfo.getName());
            // questionId stores the child question number, so a later call pairs this row with the
            // same entry again.
            examPaperStructureSubBiz.setQuestionId(v.getChildrenQuestionNumber());
            save(examPaperStructureSubBiz);
        });

        return RestResponse.RES_SUCCESS;
    }
}
