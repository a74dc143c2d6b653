/*
 * Looks up combination rank rows by exam, student and score type through a MyBatis-Plus mapper,
 * adding each filter only when its argument is not null.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.BxmlDwdZhxkzf20zPmMapper;
import com.syrirel.teach.repository.model.auto.BxmlDwdZhxkzf20zPm;
import java.math.BigDecimal;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class BxmlDwdZhxkzf20zPmDaoImpl {

    @Resource
    private BxmlDwdZhxkzf20zPmMapper mapper;

    public List<BxmlDwdZhxkzf20zPm> queryComboRank(Long examId, String studentCode, Integer scoreType) {
        // With all three arguments null the wrapper carries no condition, and every row of the
        // mapped table is returned.
        return mapper.selectList(new QueryWrapper<BxmlDwdZhxkzf20zPm>()
                .eq(examId != null, "exam_id", examId)
                .eq(studentCode != null, "student_code", studentCode)
                .eq(scoreType != null, "score_type", scoreType));
    }
}
