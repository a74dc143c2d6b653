/*
 * Looks up rank rows by exam, student and score type through a MyBatis-Plus mapper, adding each
 * filter only when its argument is not null.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.BxmlDwdDkpmMapper;
import com.syrirel.teach.repository.model.auto.BxmlDwdDkpm;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class BxmlDwdDkpmDaoImpl {

    @Resource
    private BxmlDwdDkpmMapper mapper;

    public List<BxmlDwdDkpm> querySingleRank(Long examId, String studentCode, Integer scoreType) {
        // With all three arguments null the wrapper carries no condition, and every row of the
        // mapped table is returned.
        return mapper.selectList(new QueryWrapper<BxmlDwdDkpm>()
                .eq(examId != null, "exam_id", examId)
                .eq(studentCode != null, "student_code", studentCode)
                .eq(scoreType != null, "score_type", scoreType));
    }
}
