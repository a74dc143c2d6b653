/*
 * Fetches exam base rows, either a single row by exam id or many rows by a list of exam ids.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.ExamBaseMapper;
import com.syrirel.teach.repository.model.auto.ExamBase;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class ExamBaseDaoImpl {

    @Resource
    private ExamBaseMapper mapper;

    public ExamBase selectByExamId(Long examId) {
        // LIMIT 1 is appended to the SQL so selectOne gets at most one row even when several share
        // the id; a null id drops the condition and returns some single row of the table.
        return mapper.selectOne(new QueryWrapper<ExamBase>()
                .eq(examId != null, "exam_id", examId).last("LIMIT 1"));
    }

    public List<ExamBase> selectListByExamId(List<Long> examIdList) {
        // An empty list returns early with an empty result, while a null list falls through with
        // the in condition off and selects every row.
        if (examIdList != null && examIdList.isEmpty()) {
            return new ArrayList<>();
        }
        return mapper.selectList(new QueryWrapper<ExamBase>()
                .in(examIdList != null && !examIdList.isEmpty(), "exam_id", examIdList));
    }
}
