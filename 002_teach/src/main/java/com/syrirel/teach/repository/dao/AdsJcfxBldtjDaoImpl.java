/*
 * Reads a statistics table split by data_type, with three methods. One checks whether an exam has
 * rows. One rank query combines data_type 1 rows with a single school's rows. One paged query
 * covers only data_type 0 rows, with class, mode, type and subject-choice filters. Null arguments
 * and null or empty lists drop their conditions rather than matching nothing.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxBldtjMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBldtj;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxBldtjDaoImpl {

    @Resource
    private AdsJcfxBldtjMapper mapper;

    public boolean hasAnyScore(Long examId) {
        // With a null examId no filter is added and any row in the table makes this true.
        return mapper.selectCount(new QueryWrapper<AdsJcfxBldtj>()
                .eq(examId != null, "exam_id", examId)) > 0;
    }

    /**
     * The list argument narrows data_type further. For example, list [0] together with a school
     * code keeps only that school's data_type 0 rows, because the data_type 1 rows then fail the
     * IN.
     */
    public List<AdsJcfxBldtj> querySchoolAndAliasRankInfo(String schoolCode, Long examId, String subjectCode, List<Integer> subjectChooseList, List<Object> list, Integer fillClassType) {
        // and(...) wraps the OR in parentheses, giving (data_type = 1 OR school_code = ?) AND the
        // later filters. Without that grouping the OR would split the whole WHERE clause. When
        // schoolCode is null the group is left out and rows of every school match.
        return mapper.selectList(new QueryWrapper<AdsJcfxBldtj>()
                // the whole-exam rows (data_type 1) hold every school
                .and(schoolCode != null, w -> w.eq("data_type", 1).or().eq("school_code", schoolCode))
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .in(subjectChooseList != null && !subjectChooseList.isEmpty(), "subject_choose_list", subjectChooseList)
                .in(list != null && !list.isEmpty(), "data_type", list)
                .eq(fillClassType != null, "class_type", fillClassType));
    }

    public PagerResult<AdsJcfxBldtj> selectPageBySchoolExamId(Pager pager, String schoolCode, Long examId, String subjectCode, List<String> classCode, Integer classType, Integer examMode, List<Integer> subjectChooseList) {
        // The paging is bound to this thread and used by the selectList just below, which must
        // stay the next query run.
        Page<AdsJcfxBldtj> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        // The fixed data_type 0 condition means rows of other data types never appear in these
        // pages, whatever the other filters are.
        mapper.selectList(new QueryWrapper<AdsJcfxBldtj>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .in(classCode != null && !classCode.isEmpty(), "class_code", classCode)
                .eq(classType != null, "class_type", classType)
                .eq(examMode != null, "exam_mode", examMode)
                .in(subjectChooseList != null && !subjectChooseList.isEmpty(), "subject_choose_list", subjectChooseList)
                .eq("data_type", 0));
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
