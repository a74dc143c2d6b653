/*
 * Queries two row types through MyBatis-Plus: AdsCyfxBjClassSubjectInfo through mapper and
 * AdsCyfxBjClassSubjectInfoWenli through wenliMapper. Filters are optional, and each one is
 * skipped when its argument is null or an empty list. Two methods select only distinct columns, to
 * list classes or subjects rather than full rows. The main table keys exams by exam_code, while
 * the Wenli table uses exam_id.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsCyfxBjClassSubjectInfoMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCyfxBjClassSubjectInfoWenliMapper;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassSubjectInfoWenli;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsCyfxBjClassSubjectInfoDaoImpl {

    @Resource
    private AdsCyfxBjClassSubjectInfoMapper mapper;

    /**
     * Only querySingleInfoWithOutGroup reads through this mapper.
     */
    @Resource
    private AdsCyfxBjClassSubjectInfoWenliMapper wenliMapper;

    /**
     * A null argument leaves its column unfiltered. For example, examId alone returns every class,
     * subject and mode stored for that exam.
     */
    public List<AdsCyfxBjClassSubjectInfo> averageScoreAnalysis(Long examId, Integer examMode, String subjectCode, Long gradeCode, Integer paperType, Long schoolCode, String twoChooseOneCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassSubjectInfo>()
                .eq(examId != null, "exam_code", examId)
                .eq(examMode != null, "exam_mode", examMode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(paperType != null, "paper_type", paperType)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(twoChooseOneCode != null, "two_choose_one_code", twoChooseOneCode));
    }

    /**
     * classCodes is matched with IN and is ignored when it is null or empty, so an empty list
     * returns all classes rather than none. For example, classCodes [11, 12] with subjectCode "02"
     * gives class_code IN (11, 12) AND subject_code = '02'.
     */
    public List<AdsCyfxBjClassSubjectInfo> queryByExamCodeSchoolCodeClassCodesSubjectCode(Long examCode, Long schoolCode, List<Long> classCodes, Integer classType, Integer classMode, String subjectCode, String threeOneTwoSubjectCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassSubjectInfo>()
                .eq(examCode != null, "exam_code", examCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .in(classCodes != null && !classCodes.isEmpty(), "class_code", classCodes)
                .eq(classType != null, "class_type", classType)
                .eq(classMode != null, "class_mode", classMode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(threeOneTwoSubjectCode != null, "three_one_two_subject_code", threeOneTwoSubjectCode));
    }

    /**
     * Uses the same filters as the previous method minus classCodes and classMode, so rows of
     * every class_mode come back.
     */
    public List<AdsCyfxBjClassSubjectInfo> queryByExamCodeSchoolCodeClassTypeSubjectCode(Long examCode, Long schoolCode, Integer classType, String subjectCode, String threeOneTwoSubjectCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassSubjectInfo>()
                .eq(examCode != null, "exam_code", examCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(classType != null, "class_type", classType)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(threeOneTwoSubjectCode != null, "three_one_two_subject_code", threeOneTwoSubjectCode));
    }

    /**
     * Only the four selected columns are filled on each returned object. Scores and all other
     * fields stay null in this result.
     */
    public List<AdsCyfxBjClassSubjectInfo> queryClassByExamCodeSchoolCodeClassType(Long examCode, Long schoolCode, Integer classType, Integer classMode, String threeOneTwoSubjectCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassSubjectInfo>()
                // one entry per class, not per class and subject
                .select("DISTINCT class_code, class_name, class_type, class_mode")
                .eq(examCode != null, "exam_code", examCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(classType != null, "class_type", classType)
                .eq(classMode != null, "class_mode", classMode)
                .eq(threeOneTwoSubjectCode != null, "three_one_two_subject_code", threeOneTwoSubjectCode));
    }

    /**
     * Reads the Wenli table, whose exam column is exam_id rather than exam_code. examIds drops out
     * when it is null or empty, so an empty list returns rows for all exams.
     */
    public List<AdsCyfxBjClassSubjectInfoWenli> querySingleInfoWithOutGroup(List<Long> examIds, String subjectCode, Long schoolCode, Long clazzCode) {
        return wenliMapper.selectList(new QueryWrapper<AdsCyfxBjClassSubjectInfoWenli>()
                .in(examIds != null && !examIds.isEmpty(), "exam_id", examIds)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(clazzCode != null, "class_code", clazzCode));
    }

    /**
     * DISTINCT over subject_code and subject_name returns each code-and-name pair once. For
     * example, two classes that share subject "02" with the same name yield a single row. Each
     * returned object has only those two fields set.
     */
    public List<AdsCyfxBjClassSubjectInfo> querySubjectByExamCodeSchoolCodeClassType(Long examCode, Long schoolCode, Integer classType, String threeOneTwoSubjectCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxBjClassSubjectInfo>()
                .select("DISTINCT subject_code, subject_name")
                .eq(examCode != null, "exam_code", examCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(classType != null, "class_type", classType)
                .eq(threeOneTwoSubjectCode != null, "three_one_two_subject_code", threeOneTwoSubjectCode));
    }
}
