/*
 * Reads per-student exam score rows through a MyBatis-Plus mapper in three forms: one page ranked
 * by school rank, a flat filtered list, and one student's rows across a main exam and comparison
 * exams. Each method builds a QueryWrapper that adds a filter only when its argument is non-null,
 * and for lists only when the list is non-empty. A missing argument therefore widens the result
 * instead of matching NULL. The paged method relies on PageHelper binding to the next query run on
 * the calling thread.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.enums.SortEnum;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsCyfxBjStudentListMapper;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjStudentList;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsCyfxBjStudentListDaoImpl {

    @Resource
    private AdsCyfxBjStudentListMapper mapper;

    /**
     * A null order also ranks ascending, because only an exact match with the descending code
     * flips the sort. pageNum and pageSize go straight to PageHelper and are repeated in the
     * returned Pager.
     */
    public PagerResult<AdsCyfxBjStudentList> queryRankStudent(Integer examMode, Integer paperType, Long examId, Long schoolCode, Long gradeCode, List<Long> classCodes, Integer order, String orderBy, String orderRange, Integer pageNum, Integer pageSize, String twoChooseOneSubjectCode) {
        // One page of students, by their school rank in the subject (or group) orderBy: ascending,
        // or descending when order is SortEnum.DESC (2)
        Page<AdsCyfxBjStudentList> page = PageHelper.startPage(pageNum, pageSize);
        // This must stay the first query after startPage, because PageHelper pages only that
        // statement. Its return value is dropped because the Page object already gathers the rows
        // and the total count.
        mapper.selectList(new QueryWrapper<AdsCyfxBjStudentList>()
                .eq(orderBy != null, "subject_code", orderBy)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(examId != null, "exam_code", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .in(classCodes != null && !classCodes.isEmpty(), "class_code", classCodes)
                .eq(twoChooseOneSubjectCode != null, "two_choose_one_subject_code", twoChooseOneSubjectCode)
                .orderBy(true, !SortEnum.DESC.getCode().equals(order), "rank_school"));
        // The long total is narrowed to int for the Pager.
        return PagerResult.of(page.getResult(), Pager.builder().current(pageNum).pageSize(pageSize).total((int) page.getTotal()).build());
    }

    /**
     * When classCodes, studentCodes or subjectCodeList is null or empty, that column is not
     * filtered at all. An empty list therefore returns every matching student rather than none.
     */
    public List<AdsCyfxBjStudentList> queryStudentList(Integer examMode, Integer paperType, Long examId, Long schoolCode, Long gradeCode, List<Long> classCodes, List<Long> studentCodes, List<String> subjectCodeList, String twoChooseOneSubjectCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjStudentList>()
                .eq(examMode != null, "exam_mode", examMode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(examId != null, "exam_code", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .in(classCodes != null && !classCodes.isEmpty(), "class_code", classCodes)
                .in(studentCodes != null && !studentCodes.isEmpty(), "student_code", studentCodes)
                .in(subjectCodeList != null && !subjectCodeList.isEmpty(), "subject_code", subjectCodeList)
                .eq(twoChooseOneSubjectCode != null, "two_choose_one_subject_code", twoChooseOneSubjectCode));
    }

    public List<AdsCyfxBjStudentList> queryStudentScore(Long clazzCode, List<Long> comparisonExamList, Long examId, Integer examMode, Long gradeCode, Integer paperType, Long schoolCode, Long studentCode, List<String> subjectCodes, String twoChooseOneCode) {
        // The and(...) puts the exam test in parentheses so its OR does not bind to the other
        // conditions. With examId 5 and comparisonExamList [3, 4] it reads (exam_code = 5 OR
        // exam_code IN (3, 4)), and with an empty list only the exam_code = 5 part is filled.
        return mapper.selectList(new QueryWrapper<AdsCyfxBjStudentList>()
                .eq(clazzCode != null, "class_code", clazzCode)
                .and(w -> w.eq("exam_code", examId).or().in(comparisonExamList != null && !comparisonExamList.isEmpty(), "exam_code", comparisonExamList))
                .eq(examMode != null, "exam_mode", examMode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(studentCode != null, "student_code", studentCode)
                .in(subjectCodes != null && !subjectCodes.isEmpty(), "subject_code", subjectCodes)
                .eq(twoChooseOneCode != null, "two_choose_one_code", twoChooseOneCode));
    }
}
