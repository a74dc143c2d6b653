/*
 * Reads region rank-deviation analysis rows for a term, region and grade, optionally narrowed to
 * one comparison exam.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionRankDevAnalyMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionRankDevAnaly;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionRankDevAnalyDaoImpl {

    @Resource
    private AdsDatamartRegionRankDevAnalyMapper mapper;

    /**
     * diffExamId is matched against diff_exam_id. When it is null, rows for every comparison exam
     * of the term are returned, and any other null argument likewise drops its filter.
     */
    public List<AdsDatamartRegionRankDevAnaly> queryGroupPerson(Long diffExamId, Long gradeCode, String officialCode, Integer termId, Long yearTermId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionRankDevAnaly>()
                .eq(diffExamId != null, "diff_exam_id", diffExamId)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(termId != null, "term_id", termId)
                .eq(yearTermId != null, "year_term_id", yearTermId));
    }
}
