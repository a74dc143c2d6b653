/*
 * Reads student group score rows in several forms: lists by school, exam, student and score type;
 * one row for an exam; rows across several exams for one student; and paged student lists by exam,
 * school and group subject codes. Filters are added only for non-null arguments, and IN filters
 * only for non-empty lists. The paged methods rely on PageHelper attaching to the selectList that
 * directly follows startPage.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartStudentGroupListMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartStudentGroupList;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartStudentGroupListDaoImpl {

    @Resource
    private AdsDatamartStudentGroupListMapper mapper;

    /**
     * Returns the group rows for one student in one exam and score type. A null studentCode widens
     * the result to the whole school.
     */
    public List<AdsDatamartStudentGroupList> queryBestSelectedInfo(String schoolCode, Long examId, String studentCode, Integer scoreType) {
        return mapper.selectList(new QueryWrapper<AdsDatamartStudentGroupList>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_code", examId)
                .eq(studentCode != null, "student_code", studentCode)
                .eq(scoreType != null, "score_type", scoreType));
    }

    /**
     * LIMIT 1 keeps selectOne to one row, giving any single row of the exam. A null examId drops
     * the filter entirely.
     */
    public AdsDatamartStudentGroupList queryByExamCode(Long examId) {
        return mapper.selectOne(new QueryWrapper<AdsDatamartStudentGroupList>()
                .eq(examId != null, "exam_code", examId).last("LIMIT 1"));
    }

    /**
     * Tracks one student across exams: examIdList [1, 2, 3] gives exam_code IN (1, 2, 3). An empty
     * list returns that student's rows for every exam.
     */
    public List<AdsDatamartStudentGroupList> queryComprehensiveRankInfoList(List<Long> examIdList, Long studentCode, Integer scoreType) {
        return mapper.selectList(new QueryWrapper<AdsDatamartStudentGroupList>()
                .in(examIdList != null && !examIdList.isEmpty(), "exam_code", examIdList)
                .eq(studentCode != null, "student_code", studentCode)
                .eq(scoreType != null, "score_type", scoreType));
    }

    /**
     * Both queryStudentList overloads build the same paged query from exam, school and
     * group_subject_code. When list is null or empty, every group subject is paged.
     */
    public PagerResult<AdsDatamartStudentGroupList> queryStudentList(Long examId, Long schoolCode, Integer current, Integer pageSize, List<String> list, Boolean arg5) {
        Page<AdsDatamartStudentGroupList> page = PageHelper.startPage(current, pageSize);
        mapper.selectList(new QueryWrapper<AdsDatamartStudentGroupList>()
                .eq(examId != null, "exam_code", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .in(list != null && !list.isEmpty(), "group_subject_code", list));
        return PagerResult.of(page.getResult(), Pager.builder().current(current).pageSize(pageSize).total((int) page.getTotal()).build());
    }

    public PagerResult<AdsDatamartStudentGroupList> queryStudentList(Long examId, Long schoolCode, Integer current, Integer pageSize, List<String> list) {
        Page<AdsDatamartStudentGroupList> page = PageHelper.startPage(current, pageSize);
        mapper.selectList(new QueryWrapper<AdsDatamartStudentGroupList>()
                .eq(examId != null, "exam_code", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .in(list != null && !list.isEmpty(), "group_subject_code", list));
        return PagerResult.of(page.getResult(), Pager.builder().current(current).pageSize(pageSize).total((int) page.getTotal()).build());
    }
}
