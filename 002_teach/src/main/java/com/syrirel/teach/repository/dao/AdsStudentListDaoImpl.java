/*
 * Reads student score rows through a MyBatis-Plus mapper, turning each non-null field of the
 * parameter object into an equality condition on the matching column.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsStudentListMapper;
import com.syrirel.teach.repository.model.auto.AdsStudentList;
import com.syrirel.teach.repository.model.biz.StudentSingleScoreParam;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsStudentListDaoImpl {

    @Resource
    private AdsStudentListMapper mapper;

    public List<AdsStudentList> queryStudentSingleScore(StudentSingleScoreParam param) {
        // Each eq call is skipped when its value is null, so a param with every field null adds no
        // condition and selects the whole table; a null param itself throws on the first getter
        // before any query runs.
        return mapper.selectList(new QueryWrapper<AdsStudentList>()
                .eq(param.getSchoolCode() != null, "school_code", param.getSchoolCode())
                .eq(param.getExamId() != null, "exam_id", param.getExamId())
                .eq(param.getStudentCode() != null, "student_code", param.getStudentCode())
                .eq(param.getSubjectCode() != null, "subject_code", param.getSubjectCode())
                .eq(param.getScoreType() != null, "score_type", param.getScoreType())
                .eq(param.getClassType() != null, "class_type", param.getClassType()));
    }
}
