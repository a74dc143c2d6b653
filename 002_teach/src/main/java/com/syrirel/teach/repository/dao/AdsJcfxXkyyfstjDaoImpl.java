/*
 * Reads a score table for an exam with two methods: an existence check, and a PageHelper-paged
 * select filtered by school, exam and a single class code. Each filter is applied only when its
 * argument is non-null.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxXkyyfstjMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxXkyyfstj;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxXkyyfstjDaoImpl {

    @Resource
    private AdsJcfxXkyyfstjMapper mapper;

    public boolean hasAnyScore(Long examId) {
        // A null examId drops the filter, making this true whenever the table has any row.
        return mapper.selectCount(new QueryWrapper<AdsJcfxXkyyfstj>()
                .eq(examId != null, "exam_id", examId)) > 0;
    }

    public PagerResult<AdsJcfxXkyyfstj> selectPageBySchoolExamId(Pager pager, String schoolCode, Long examId, String classCode) {
        // Paging is recorded on the current thread and used by the next query. With current 2 and
        // size 10, rows 11 to 20 are fetched along with a count of all matches.
        Page<AdsJcfxXkyyfstj> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        mapper.selectList(new QueryWrapper<AdsJcfxXkyyfstj>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(classCode != null, "class_code", classCode));
        // The result pairs the page's rows with a Pager that repeats the requested page and size
        // and holds the total.
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
