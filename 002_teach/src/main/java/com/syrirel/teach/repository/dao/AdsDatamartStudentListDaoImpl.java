/*
 * Reads a student's single-subject score and rank rows across a list of exams.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartStudentListMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartStudentList;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartStudentListDaoImpl {

    @Resource
    private AdsDatamartStudentListMapper mapper;

    /**
     * A null or empty examIdList drops the exam filter, so the student's rows from every exam come
     * back. A null studentCode likewise returns all students.
     */
    public List<AdsDatamartStudentList> querySingleScoreRankInfo(List<Long> examIdList, Long studentCode, Integer scoreType) {
        return mapper.selectList(new QueryWrapper<AdsDatamartStudentList>()
                .in(examIdList != null && !examIdList.isEmpty(), "exam_code", examIdList)
                .eq(studentCode != null, "student_code", studentCode)
                .eq(scoreType != null, "score_type", scoreType));
    }
}
