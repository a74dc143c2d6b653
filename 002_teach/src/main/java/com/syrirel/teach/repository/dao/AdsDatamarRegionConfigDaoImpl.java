/*
 * Reads region exam configuration rows through a MyBatis-Plus mapper, either as lists filtered by
 * grade, official code and term, or as a single row for one exam. Each null argument leaves its
 * column unfiltered.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionConfigMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionConfig;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamarRegionConfigDaoImpl {

    @Resource
    private AdsDatamartRegionConfigMapper mapper;

    /**
     * This method and queryExamList apply the same four equality filters in a different parameter
     * order, so callers must pass arguments in each method's own order.
     */
    public List<AdsDatamartRegionConfig> queryElectiveSubjectExam(Long gradeCode, String officialCode, Long yearTermId, Integer termId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionConfig>()
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId));
    }

    /**
     * LIMIT 1 keeps the result to at most one row. Which of several rows with the same exam_code
     * comes back is left to the database.
     */
    public AdsDatamartRegionConfig queryExam(Long examId) {
        return mapper.selectOne(new QueryWrapper<AdsDatamartRegionConfig>()
                .eq(examId != null, "exam_code", examId).last("LIMIT 1"));
    }

    public List<AdsDatamartRegionConfig> queryExamList(String officialCode, Long gradeCode, Integer termId, Long yearTermId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionConfig>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId));
    }
}
