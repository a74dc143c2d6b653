/*
 * Looks up a single class-condition row for an exam and subject across a set of classes. It uses a
 * MyBatis-Plus wrapper whose filters drop out when their argument is null or empty.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxBjgxkfstjClassConditionMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjgxkfstjClassCondition;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxBjgxkfstjClassConditionDaoImpl {

    @Resource
    private AdsJcfxBjgxkfstjClassConditionMapper mapper;

    public AdsJcfxBjgxkfstjClassCondition queryDegreeOfDifficultyInfo(List<String> classCode, Long examId, String subjectCode) {
        // LIMIT 1 stops selectOne from failing when several classes match. With no ORDER BY, which
        // matching row comes back is not fixed, and null is returned when nothing matches.
        return mapper.selectOne(new QueryWrapper<AdsJcfxBjgxkfstjClassCondition>()
                .in(classCode != null && !classCode.isEmpty(), "class_code", classCode)
                .eq(examId != null, "exam_id", examId)
                .eq(subjectCode != null, "subject_code", subjectCode).last("LIMIT 1"));
    }
}
