/*
 * Passes school and exam lookups directly to AdsCockpitEntranceExMapper, and both methods return
 * AdsCockpitBizEntrance rows. No filtering, sorting or checking happens in this class.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsCockpitEntranceExMapper;
import com.syrirel.teach.repository.model.biz.AdsCockpitBizEntrance;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsCockpitEntranceDaoImpl {

    @Resource
    private AdsCockpitEntranceExMapper adsCockpitEntranceExMapper;

    public List<AdsCockpitBizEntrance> selectSchoolInfo(List<Long> schoolIds) {
        return adsCockpitEntranceExMapper.selectSchoolInfo(schoolIds);
    }

    /**
     * Hands both schoolIds and gradeCode to the mapper exactly as they were received.
     */
    public List<AdsCockpitBizEntrance> selectExamInfo(List<Long> schoolIds, Long gradeCode) {
        return adsCockpitEntranceExMapper.selectExamInfo(schoolIds, gradeCode);
    }
}
