/*
 * Reads school-level group subject rows: one method returns a full list for a term, and three
 * return a single page. Each paged method calls PageHelper.startPage with the Pager's current page
 * and size just before selectList. PageHelper collects the rows and total into the Page, which is
 * wrapped in a PagerResult whose Pager repeats the request. Each filter is added only for a
 * non-null argument.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartSchoolGroupSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartSchoolGroupSubjectInfo;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartSchoolGroupSubjectInfoDaoImpl {

    @Resource
    private AdsDatamartSchoolGroupSubjectInfoMapper mapper;

    /**
     * Unpaged, so it returns every matching row, and the whole table when all arguments are null.
     */
    public List<AdsDatamartSchoolGroupSubjectInfo> queryExamFrequency(String officialCode, Integer termId, Long yearTermId, Long gradeCode) {
        return mapper.selectList(new QueryWrapper<AdsDatamartSchoolGroupSubjectInfo>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(gradeCode != null, "grade_code", gradeCode));
    }

    /**
     * pager must be non-null, because its current page and size are read before the query runs.
     */
    public PagerResult<AdsDatamartSchoolGroupSubjectInfo> queryExamNums(Long examId, Long officialCode, String subjectType, Pager pager) {
        Page<AdsDatamartSchoolGroupSubjectInfo> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        // This must stay the first query after startPage, because PageHelper pages only the next
        // statement on this thread. The returned list is ignored because the Page already holds
        // it.
        mapper.selectList(new QueryWrapper<AdsDatamartSchoolGroupSubjectInfo>()
                .eq(examId != null, "exam_id", examId)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(subjectType != null, "subject_type", subjectType));
        // The long total is cast to int for the Pager.
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }

    /**
     * Pages school rows for one subject in a term. Without subjectCode, every subject's rows are
     * paged together.
     */
    public PagerResult<AdsDatamartSchoolGroupSubjectInfo> querySchoolDetail(String officialCode, String subjectCode, Long yearTermId, Integer termId, Pager pager) {
        Page<AdsDatamartSchoolGroupSubjectInfo> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        mapper.selectList(new QueryWrapper<AdsDatamartSchoolGroupSubjectInfo>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId));
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }

    /**
     * A null scoreLineType pages the rows of every score-line type for the exam and region.
     */
    public PagerResult<AdsDatamartSchoolGroupSubjectInfo> querySubjectDetailInfo(Long examId, String officialCode, Pager pager, Integer scoreLineType) {
        Page<AdsDatamartSchoolGroupSubjectInfo> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        mapper.selectList(new QueryWrapper<AdsDatamartSchoolGroupSubjectInfo>()
                .eq(examId != null, "exam_id", examId)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(scoreLineType != null, "score_line_type", scoreLineType));
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
