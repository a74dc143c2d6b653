/*
 * Lists total-score rows filtered by exam id and type through a MyBatis-Plus mapper.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.ExamTotalScoreMapper;
import com.syrirel.teach.repository.model.auto.ExamTotalScore;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class ExamTotalScoreDaoImpl {

    @Resource
    private ExamTotalScoreMapper mapper;

    public List<ExamTotalScore> selectByExamIdAndType(Long examId, Integer type) {
        // Each filter applies only for a non-null argument; passing only a type, for example,
        // returns rows of that type across all exams.
        return mapper.selectList(new QueryWrapper<ExamTotalScore>()
                .eq(examId != null, "exam_id", examId)
                .eq(type != null, "type", type));
    }
}
