/*
 * Serves a score-segment table with an existence check, a count of distinct schools for an exam,
 * and one select. That select is paged through PageHelper when a Pager is given and returns every
 * match otherwise. Null arguments and null or empty lists add no condition.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxFsdtjMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxFsdtj;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxFsdtjDaoImpl {

    @Resource
    private AdsJcfxFsdtjMapper mapper;

    public boolean hasAnyScore(Long examId) {
        // A null examId adds no filter, so any row in the table gives true.
        return mapper.selectCount(new QueryWrapper<AdsJcfxFsdtj>()
                .eq(examId != null, "exam_id", examId)) > 0;
    }

    public int querySchoolCount(Long examId) {
        // count(distinct) returns one row, read as its first column through Number. Null school
        // codes are skipped, so codes A, A, B and null give 2.
        return ((Number) mapper.selectObjs(new QueryWrapper<AdsJcfxFsdtj>()
                .select("count(distinct school_code)")
                .eq(examId != null, "exam_id", examId)).get(0)).intValue();
    }

    public PagerResult<AdsJcfxFsdtj> selectPageBySchoolExamId(Pager pager, String schoolCode, Long examId, String subjectCode, List<String> classCode, Integer examMode, Integer classType, List<Object> list, List<Integer> subjectChooseLis) {
        // Without a pager (the all-school and school rows) every matching row is one unpaged result.
        Page<AdsJcfxFsdtj> page = pager == null ? null : PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        // When page is non-null, the PageHelper setting made just above applies to this
        // selectList, so no other query may run between them.
        List<AdsJcfxFsdtj> rows = mapper.selectList(new QueryWrapper<AdsJcfxFsdtj>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .in(classCode != null && !classCode.isEmpty(), "class_code", classCode)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(classType != null, "class_type", classType)
                .in(subjectChooseLis != null && !subjectChooseLis.isEmpty(), "subject_choose_lis", subjectChooseLis)
                .in(list != null && !list.isEmpty(), "data_type", list));
        // In the unpaged case the rows come back with a null Pager, so no page or total data is
        // available from the result.
        if (page == null) {
            return PagerResult.of(rows, null);
        }
        // With page 2 of size 10, PageHelper returns rows 11 to 20 and totals every matching row.
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
