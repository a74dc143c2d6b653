/*
 * Reads region-level group subject rows through one MyBatis-Plus mapper for several report views:
 * exam counts, elective subjects, group summaries, online persons, subject deviation, subject info
 * and volunteer-type rates. Every method returns a plain list. Each one adds an equality or IN
 * filter only when its argument is non-null, and for lists only when the list is non-empty.
 * Nothing is paged or sorted, so row order is whatever the database returns.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionGroupSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionGroupSubjectInfo;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionGroupSubjectInfoDaoImpl {

    @Resource
    private AdsDatamartRegionGroupSubjectInfoMapper mapper;

    /**
     * There are seven optional filters. With subjectGroupType null, every group type of the
     * matching exams comes back.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> queryExamNums(Integer classType, Integer examMode, String officialCode, Long gradeCode, Integer termId, Long yearTermId, String subjectGroupType) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq(classType != null, "class_type", classType)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(subjectGroupType != null, "subject_group_type", subjectGroupType));
    }

    /**
     * examId is a list. When it is null or empty, exam_code is left unfiltered and every exam in
     * the term matches.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> queryGroupElectiveSubjects(String officialCode, Long gradeCode, Integer scoreLineType, Integer termId, Long yearTermId, List<Long> examId, Long subjectType) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(scoreLineType != null, "score_line_type", scoreLineType)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .in(examId != null && !examId.isEmpty(), "exam_code", examId)
                .eq(subjectType != null, "subject_type", subjectType));
    }

    /**
     * This uses the same four term-and-place filters as querySubjectDeviationList plus
     * subject_type. With a null subjectType the two queries select the same rows.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> queryGroupSummary(Long gradeCode, String officialCode, Integer subjectType, Long yearTermId, Integer termId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(subjectType != null, "subject_type", subjectType)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId));
    }

    /**
     * Returns rows for one score-line type in a term. A null scoreLineType returns rows of every
     * line type.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> queryOnlinePersons(String officialCode, Long gradeCode, Integer scoreLineType, Integer termId, Long yearTermId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(scoreLineType != null, "score_line_type", scoreLineType)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId));
    }

    /**
     * With every argument null, no WHERE clause is built and the whole table is returned.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> querySubjectDeviationList(Long gradeCode, String officialCode, Long yearTermId, Integer termId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId));
    }

    /**
     * This filters on subject_code but not on grade, so rows from every grade of the region and
     * term come back.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> querySubjectInfoList(String officialCode, Long yearTermId, Integer termId, String subjectCode) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId)
                .eq(subjectCode != null, "subject_code", subjectCode));
    }

    /**
     * The exam list is the only filter here. If examIds is null or empty, no WHERE clause is built
     * and the whole table is read.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> queryVolunteerTypeRate(List<Long> examIds) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .in(examIds != null && !examIds.isEmpty(), "exam_code", examIds));
    }
}
