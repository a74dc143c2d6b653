/*
 * Lists the subject rows of one exam through a MyBatis-Plus mapper.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.ExamSubjectMapper;
import com.syrirel.teach.repository.model.auto.ExamSubject;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class ExamSubjectDaoImpl {

    @Resource
    private ExamSubjectMapper mapper;

    public List<ExamSubject> selectByExamId(Long examId) {
        // A null exam id disables the equality, so the query returns every row of the table rather
        // than none.
        return mapper.selectList(new QueryWrapper<ExamSubject>()
                .eq(examId != null, "exam_id", examId));
    }
}
