/*
 * Reads region group score-segment rows. queryRecentExam picks the newest matching exam, and
 * queryRegionOnScale returns all rows for a set of exams. Filters are added only for non-null
 * arguments, and the exam list filter only when the list holds at least one id.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionGroupOnScaleSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionGroupOnScaleSubjectInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionGroupOnScaleSubjectInfoDaoImpl {

    @Resource
    private AdsDatamartRegionGroupOnScaleSubjectInfoMapper mapper;

    /**
     * Sorting by exam_code descending and keeping one row yields the highest matching exam_code;
     * for example, among exams 101, 105 and 103 it returns 105. The result is null when nothing
     * matches.
     */
    public AdsDatamartRegionGroupOnScaleSubjectInfo queryRecentExam(Integer examMode, String officialCode, Integer classType, Long gradeCode, Integer termId, Long yearTermId, String subjectGroupType) {
        return mapper.selectOne(new QueryWrapper<AdsDatamartRegionGroupOnScaleSubjectInfo>()
                .eq(examMode != null, "exam_mode", examMode)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(classType != null, "class_type", classType)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(subjectGroupType != null, "subject_group_type", subjectGroupType)
                .orderByDesc("exam_code").last("LIMIT 1"));
    }

    /**
     * A null or empty diffExamIds drops the exam filter, so the result spans every exam rather
     * than none.
     */
    public List<AdsDatamartRegionGroupOnScaleSubjectInfo> queryRegionOnScale(Integer examMode, String officialCode, List<Long> diffExamIds, Integer classType, String subjectGroupType) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupOnScaleSubjectInfo>()
                .eq(examMode != null, "exam_mode", examMode)
                .eq(officialCode != null, "official_code", officialCode)
                .in(diffExamIds != null && !diffExamIds.isEmpty(), "exam_code", diffExamIds)
                .eq(classType != null, "class_type", classType)
                .eq(subjectGroupType != null, "subject_group_type", subjectGroupType));
    }
}
