/*
 * Reads per-question score rows of a student's exam paper, optionally narrowed to chosen question
 * numbers.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsExamPaperNumStudentInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsExamPaperNumStudentInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsExamPaperNumStudentInfoDaoImpl {

    @Resource
    private AdsExamPaperNumStudentInfoMapper mapper;

    /**
     * title_num is matched against list. When list is null or empty, no question filter is added
     * and every question of the student's subject paper comes back.
     */
    public List<AdsExamPaperNumStudentInfo> queryObjectSubjectQuestionInfoList(String schoolCode, Long examId, String subjectCode, String studentCode, List<Object> list) {
        return mapper.selectList(new QueryWrapper<AdsExamPaperNumStudentInfo>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(studentCode != null, "student_code", studentCode)
                .in(list != null && !list.isEmpty(), "title_num", list));
    }

    /**
     * This uses the same filters as queryObjectSubjectQuestionInfoList, with question numbers
     * passed as Strings. The same empty-list rule applies, and exam_id is the exam column here.
     */
    public List<AdsExamPaperNumStudentInfo> queryOtherQuestionList(String schoolCode, Long examId, String subjectCode, String studentCode, List<String> questionIdList) {
        return mapper.selectList(new QueryWrapper<AdsExamPaperNumStudentInfo>()
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(studentCode != null, "student_code", studentCode)
                .in(questionIdList != null && !questionIdList.isEmpty(), "title_num", questionIdList));
    }
}
