/*
 * Queries a statistics table at its three row grains: whole-exam rows by a null school_code,
 * school rows by a null class_id, and class rows by a non-null class_id. It also offers an
 * existence check and a count of distinct schools. Each optional filter is added only when its
 * argument is non-null, so a null argument widens the match instead of matching null columns. The
 * paged method depends on PageHelper's thread-bound page setting being used by the very next
 * query.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxBjgxkfstjMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjgxkfstj;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxBjgxkfstjDaoImpl {

    @Resource
    private AdsJcfxBjgxkfstjMapper mapper;

    public boolean hasAnyScore(Long examId) {
        // With a null examId the filter is skipped and the whole table is counted, so any row at
        // all makes this true.
        return mapper.selectCount(new QueryWrapper<AdsJcfxBjgxkfstj>()
                .eq(examId != null, "exam_id", examId)) > 0;
    }

    /**
     * The table holds rows of three grains: the whole exam (no school), a school (no class) and a class.
     */
    public List<AdsJcfxBjgxkfstj> queryExamByExamId(Long examId, Integer classType) {
        return mapper.selectList(new QueryWrapper<AdsJcfxBjgxkfstj>()
                .eq(examId != null, "exam_id", examId)
                .eq(classType != null, "class_type", classType)
                .isNull("school_code"));
    }

    /**
     * Rows that have a class_id are excluded. A null schoolCode drops the school filter, so every
     * row with a null class_id for the exam matches.
     */
    public List<AdsJcfxBjgxkfstj> querySchoolByExamId(Long examId, Integer classType, String schoolCode) {
        return mapper.selectList(new QueryWrapper<AdsJcfxBjgxkfstj>()
                .eq(examId != null, "exam_id", examId)
                .eq(classType != null, "class_type", classType)
                .eq(schoolCode != null, "school_code", schoolCode)
                .isNull("class_id"));
    }

    public Integer querySchoolCount(Long examId, Integer classType) {
        // selectObjs returns the first column of each row, and count(distinct) yields a single
        // row, so get(0) is the count. Null school codes are not counted: codes A, A, B and null
        // give 2. The value is read through Number because the JDBC driver picks its boxed type.
        return ((Number) mapper.selectObjs(new QueryWrapper<AdsJcfxBjgxkfstj>()
                .select("count(distinct school_code)")
                .eq(examId != null, "exam_id", examId)
                .eq(classType != null, "class_type", classType)).get(0)).intValue();
    }

    public PagerResult<AdsJcfxBjgxkfstj> selectPageBySchoolExamId(Pager pager, String schoolCode, Long examId, List<String> classCode, Integer examMode, Integer classType) {
        // startPage only records paging on the current thread, and the selectList right after it
        // is the query that gets limited and counted. Another query placed between them would take
        // the paging instead.
        Page<AdsJcfxBjgxkfstj> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        // The rows are read back through page, which PageHelper fills from this query, so the
        // returned list is not kept.
        mapper.selectList(new QueryWrapper<AdsJcfxBjgxkfstj>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .in(classCode != null && !classCode.isEmpty(), "class_code", classCode)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(classType != null, "class_type", classType)
                .isNotNull("class_id"));
        // getTotal is the count of all matching class rows, not just this page, narrowed to int
        // for the Pager.
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
