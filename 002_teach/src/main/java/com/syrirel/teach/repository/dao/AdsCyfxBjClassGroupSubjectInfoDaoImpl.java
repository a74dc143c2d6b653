/*
 * Builds MyBatis-Plus queries over AdsCyfxBjClassGroupSubjectInfo rows, one method for each set of
 * filters. Every condition is guarded, so a null argument removes that column from the WHERE
 * clause instead of matching NULL. List arguments also drop out when they are empty. Exams are
 * always matched on exam_code, whether the parameter is named examId, examIds or examCode.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsCyfxBjClassGroupSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassGroupSubjectInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsCyfxBjClassGroupSubjectInfoDaoImpl {

    @Resource
    private AdsCyfxBjClassGroupSubjectInfoMapper mapper;

    /**
     * Matches any exam in examIds through an IN clause. The empty check keeps an empty list from
     * producing an IN with no values, so an empty list leaves exams unfiltered, just like null.
     * For example, examIds [7, 9] with clazzCode 3 gives exam_code IN (7, 9) AND class_code = 3.
     */
    public List<AdsCyfxBjClassGroupSubjectInfo> analyzeReportClazzListByExamIds(List<Long> examIds, Integer examMode, String subjectCode, Long gradeCode, Integer paperType, Long schoolCode, Long clazzCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassGroupSubjectInfo>()
                .in(examIds != null && !examIds.isEmpty(), "exam_code", examIds)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(clazzCode != null, "class_code", clazzCode));
    }

    /**
     * This is the single-exam form, where examId is compared with = rather than IN.
     * twoChooseOneCode narrows the rows to one two_choose_one_code value only when it is given.
     */
    public List<AdsCyfxBjClassGroupSubjectInfo> averageScoreAnalysis(Long examId, Integer examMode, Long gradeCode, Integer paperType, Long schoolCode, String subjectCode, String twoChooseOneCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassGroupSubjectInfo>()
                .eq(examId != null, "exam_code", examId)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(twoChooseOneCode != null, "two_choose_one_code", twoChooseOneCode));
    }

    /**
     * classType and classMode filter independently. Passing only examCode and schoolCode returns
     * rows of every class type and mode for that school in that exam.
     */
    public List<AdsCyfxBjClassGroupSubjectInfo> queryByExamCodeSchoolCodeClassTypeSubjectCode(Long examCode, Long schoolCode, Integer classType, String subjectCode, String threeOneTwoSubjectCode, Integer classMode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassGroupSubjectInfo>()
                .eq(examCode != null, "exam_code", examCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(classType != null, "class_type", classType)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(threeOneTwoSubjectCode != null, "three_one_two_subject_code", threeOneTwoSubjectCode)
                .eq(classMode != null, "class_mode", classMode));
    }

    /**
     * groupCode is compared with the group_subject_code column. If every argument is null, no
     * conditions are added and the whole table is read.
     */
    public List<AdsCyfxBjClassGroupSubjectInfo> queryReportClazz(Long examId, Integer examMode, Long gradeCode, Integer paperType, Long schoolCode, String groupCode, Integer classMode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassGroupSubjectInfo>()
                .eq(examId != null, "exam_code", examId)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(groupCode != null, "group_subject_code", groupCode)
                .eq(classMode != null, "class_mode", classMode));
    }
}
