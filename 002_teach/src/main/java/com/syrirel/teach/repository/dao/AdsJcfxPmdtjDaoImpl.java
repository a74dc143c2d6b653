/*
 * Reads a ranking statistics table with three methods. One checks whether an exam has rows. One
 * rank query returns data_type 1 rows together with one school's rows. One paged query covers only
 * data_type 0 rows. Each of them can also filter by subject, subject-choice list, statistics_rule
 * and class type. A null argument or a null or empty list adds no condition, so leaving filters
 * out widens the result.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxPmdtjMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxPmdtj;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxPmdtjDaoImpl {

    @Resource
    private AdsJcfxPmdtjMapper mapper;

    public boolean hasAnyScore(Long examId) {
        // A null examId drops the filter, so any row in the table gives true.
        return mapper.selectCount(new QueryWrapper<AdsJcfxPmdtj>()
                .eq(examId != null, "exam_id", examId)) > 0;
    }

    /**
     * The list argument filters data_type after the school grouping. For example, [1] returns only
     * data_type 1 rows even when a schoolCode is given, because the school's own rows fail the IN.
     */
    public List<AdsJcfxPmdtj> querySchoolAndAliasRankInfo(List<Object> list, String schoolCode, Long examId, String subjectCode, List<Integer> subjectChooseList, Integer statisticsRule, Integer classType) {
        // and(...) puts the OR in parentheses, so it reads (data_type = 1 OR school_code = ?) AND
        // the remaining filters. Without the grouping the OR would bypass the exam and subject
        // filters. When schoolCode is null the group is omitted.
        return mapper.selectList(new QueryWrapper<AdsJcfxPmdtj>()
                // the whole-exam rows (data_type 1) hold every school
                .and(schoolCode != null, w -> w.eq("data_type", 1).or().eq("school_code", schoolCode))
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .in(subjectChooseList != null && !subjectChooseList.isEmpty(), "subject_choose_list", subjectChooseList)
                .eq(statisticsRule != null, "statistics_rule", statisticsRule)
                .eq(classType != null, "class_type", classType)
                .in(list != null && !list.isEmpty(), "data_type", list));
    }

    public PagerResult<AdsJcfxPmdtj> selectPageBySchoolExamId(Pager pager, String schoolCode, Long examId, String subjectCode, List<String> classCode, Integer examMode, Integer classType, List<Integer> subjectChooseList, Integer statisticsRule) {
        // startPage binds to the current thread and is used by the selectList that follows, which
        // has to stay the next query.
        Page<AdsJcfxPmdtj> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        // The fixed data_type 0 condition keeps rows of other data types out of every page.
        // statisticsRule narrows the rows only when given.
        mapper.selectList(new QueryWrapper<AdsJcfxPmdtj>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .in(classCode != null && !classCode.isEmpty(), "class_code", classCode)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(classType != null, "class_type", classType)
                .in(subjectChooseList != null && !subjectChooseList.isEmpty(), "subject_choose_list", subjectChooseList)
                .eq(statisticsRule != null, "statistics_rule", statisticsRule)
                .eq("data_type", 0));
        // The Pager repeats the requested page and size and carries the count of all matching
        // rows, narrowed to int.
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
