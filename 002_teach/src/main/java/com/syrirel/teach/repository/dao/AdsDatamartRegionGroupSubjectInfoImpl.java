/*
 * Reads region group subject rows restricted to the total-score group code, through the same
 * mapper type that AdsDatamartRegionGroupSubjectInfoDaoImpl uses.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionGroupSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionGroupSubjectInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionGroupSubjectInfoImpl {

    @Resource
    private AdsDatamartRegionGroupSubjectInfoMapper mapper;

    /**
     * The group_subject_code filter is unconditional, so only total-score rows return even when
     * every argument is null. The other four filters are dropped when their argument is null.
     */
    public List<AdsDatamartRegionGroupSubjectInfo> queryExamInfoByOfficial(Long yearTermId, Integer termId, String officialCode, Long gradeCode) {
        // One row per exam: its total row
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionGroupSubjectInfo>()
                .eq("group_subject_code", GroupSubjectCode.TOTAL_SCORE.getGroupCode())
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId)
                .eq(officialCode != null, "official_code", officialCode)
                .eq(gradeCode != null, "grade_code", gradeCode));
    }
}
