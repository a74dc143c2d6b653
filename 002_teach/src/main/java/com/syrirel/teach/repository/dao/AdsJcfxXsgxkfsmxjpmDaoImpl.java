/*
 * Reads a student score and rank table with two methods: an existence check for an exam, and one
 * PageHelper-paged select. The paged select filters by school, exam, class codes, class type, exam
 * mode and group subject codes. Each filter takes effect only when its argument is non-null and,
 * for lists, non-empty.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxXsgxkfsmxjpmMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxXsgxkfsmxjpm;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxXsgxkfsmxjpmDaoImpl {

    @Resource
    private AdsJcfxXsgxkfsmxjpmMapper mapper;

    public boolean hasAnyScore(Long examId) {
        // With examId null no condition is added, so any row in the table gives true.
        return mapper.selectCount(new QueryWrapper<AdsJcfxXsgxkfsmxjpm>()
                .eq(examId != null, "exam_id", examId)) > 0;
    }

    public PagerResult<AdsJcfxXsgxkfsmxjpm> selectPageBySchoolExamId(Pager pager, String schoolCode, Long examId, List<String> classCode, Integer classType, Integer examMode, List<Integer> subjectChooseList) {
        // The paging set here is bound to this thread and used by the following selectList, so
        // that call must come next.
        Page<AdsJcfxXsgxkfsmxjpm> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        // subjectChooseList is matched against the group_subject_code column. A null or empty list
        // keeps rows of every group.
        mapper.selectList(new QueryWrapper<AdsJcfxXsgxkfsmxjpm>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .in(classCode != null && !classCode.isEmpty(), "class_code", classCode)
                .eq(classType != null, "class_type", classType)
                .eq(examMode != null, "exam_mode", examMode)
                .in(subjectChooseList != null && !subjectChooseList.isEmpty(), "group_subject_code", subjectChooseList));
        // page holds this page's rows, and getTotal counts every row matching the same filters.
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
