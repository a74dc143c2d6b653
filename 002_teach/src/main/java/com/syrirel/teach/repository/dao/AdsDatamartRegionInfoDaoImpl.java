/*
 * Fetches one region core row for a term, region and grade.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionInfo;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionInfoDaoImpl {

    @Resource
    private AdsDatamartRegionInfoMapper mapper;

    /**
     * LIMIT 1 keeps selectOne to a single row. Each null argument removes its filter, so with all
     * four null any row of the table may come back.
     */
    public AdsDatamartRegionInfo queryRegionCore(Long yearTermId, Integer termId, String officialCode, Long gradeCode) {
        return mapper.selectOne(new QueryWrapper<AdsDatamartRegionInfo>()
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(gradeCode != null, "grade_code", gradeCode).last("LIMIT 1"));
    }
}
