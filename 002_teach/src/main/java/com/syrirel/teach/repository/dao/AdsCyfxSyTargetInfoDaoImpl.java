/*
 * Fetches a single target-info row for an exam.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsCyfxSyTargetInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsCyfxSyTargetInfo;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsCyfxSyTargetInfoDaoImpl {

    @Resource
    private AdsCyfxSyTargetInfoMapper mapper;

    /**
     * LIMIT 1 keeps selectOne to at most one row. A null examCode drops the filter, so any row may
     * come back.
     */
    public AdsCyfxSyTargetInfo queryByExamId(Long examCode) {
        return mapper.selectOne(new QueryWrapper<AdsCyfxSyTargetInfo>()
                .eq(examCode != null, "exam_code", examCode).last("LIMIT 1"));
    }
}
