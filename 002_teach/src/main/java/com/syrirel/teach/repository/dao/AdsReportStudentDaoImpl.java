/*
 * Reads student report rows in several shapes: by score line and student codes, by one school
 * rank, by a student across exams, by a list of student codes, by a half-open score band, and as a
 * top-score window. Every optional argument adds its condition only when non-null, or non-empty
 * for lists. The windowed method relies on PageHelper's thread-bound offset being used by the
 * query that follows it.
 */
package com.syrirel.teach.repository.dao;

import com.github.pagehelper.PageHelper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsReportStudentMapper;
import com.syrirel.teach.repository.model.auto.AdsReportStudent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsReportStudentDaoImpl {

    @Resource
    private AdsReportStudentMapper mapper;

    /**
     * scoreLine is an inclusive lower bound: a line of 600 keeps scores of 600 and above. A null
     * or empty studentCodeList keeps every student.
     */
    public List<AdsReportStudent> queryByExamIdSchoolCodeSubjectCodeType(Long examId, String schoolCode, String subjectCode, BigDecimal scoreLine, Integer type, Integer classType, List<String> studentCodeList) {
        return mapper.selectList(new QueryWrapper<AdsReportStudent>()
                .eq(examId != null, "exam_id", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .ge(scoreLine != null, "score", scoreLine)
                .eq(type != null, "type", type)
                .eq(classType != null, "class_type", classType)
                .in(studentCodeList != null && !studentCodeList.isEmpty(), "student_code", studentCodeList));
    }

    /**
     * schoolRank is an exact match, so rank 3 returns only the rows ranked 3 in that school, which
     * can be several when ranks tie.
     */
    public List<AdsReportStudent> selectListBySchoolRank(Long examId, String schoolCode, String subjectCode, Integer schoolRank, Integer type, Integer classType) {
        return mapper.selectList(new QueryWrapper<AdsReportStudent>()
                .eq(examId != null, "exam_id", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(schoolRank != null, "school_rank", schoolRank)
                .eq(type != null, "type", type)
                .eq(classType != null, "class_type", classType));
    }

    /**
     * An empty or null examIdList drops the exam filter, returning the student's rows from every
     * exam in the table.
     */
    public List<AdsReportStudent> selectListByStudentCode(List<Long> examIdList, String studentCode, Integer type, Integer classType) {
        return mapper.selectList(new QueryWrapper<AdsReportStudent>()
                .in(examIdList != null && !examIdList.isEmpty(), "exam_id", examIdList)
                .eq(studentCode != null, "student_code", studentCode)
                .eq(type != null, "type", type)
                .eq(classType != null, "class_type", classType));
    }

    /**
     * studentCodeList must not be null, because isEmpty is called on it directly. The early return
     * also keeps the unconditional IN from being built with an empty list.
     */
    public List<AdsReportStudent> selectListByStudentCodes(Long examId, String schoolCode, Integer classType, List<String> studentCodeList) {
        // no student asked, none answered
        if (studentCodeList.isEmpty()) {
            return Collections.emptyList();
        }
        return mapper.selectList(new QueryWrapper<AdsReportStudent>()
                .eq(examId != null, "exam_id", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(classType != null, "class_type", classType)
                .in("student_code", studentCodeList));
    }

    public List<AdsReportStudent> selectListByTotalScore(Long examId, BigDecimal startScore, BigDecimal endScore, Integer type, Integer classType) {
        // The band is half-open, score >= startScore and score < endScore. For example, 500 and
        // 600 keep 500 up to just under 600, so adjacent bands such as 500 to 600 and 600 to 700
        // never count a score twice.
        return mapper.selectList(new QueryWrapper<AdsReportStudent>()
                .eq(examId != null, "exam_id", examId)
                .ge(startScore != null, "score", startScore)
                .lt(endScore != null, "score", endScore)
                .eq(type != null, "type", type)
                .eq(classType != null, "class_type", classType));
    }

    public List<AdsReportStudent> selectListOrderByScoreLimit(Long examId, String schoolCode, String subjectCode, Integer skip, Integer pageCount, Integer type, Integer classType) {
        // offsetPage binds to the current thread and limits the next query to pageCount rows after
        // skipping skip rows. With skip 0 and pageCount 10 you get the ten highest scores.
        PageHelper.offsetPage(skip, pageCount);
        // The descending score order makes the offset window a ranking; without it the skipped and
        // returned rows would be arbitrary. The order among equal scores is not fixed.
        return mapper.selectList(new QueryWrapper<AdsReportStudent>()
                .eq(examId != null, "exam_id", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(type != null, "type", type)
                .eq(classType != null, "class_type", classType)
                .orderByDesc("score"));
    }
}
