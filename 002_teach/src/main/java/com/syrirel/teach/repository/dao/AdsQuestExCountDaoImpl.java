/*
 * Runs selectByExample on the mapper with the caller's example object and returns its rows
 * unchanged. All conditions come from that example.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestExCountMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestExCount;
import com.syrirel.teach.repository.model.auto.AdsQuestExCountExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestExCountDaoImpl {

    @Resource
    private AdsQuestExCountMapper adsQuestExCountMapper;

    /**
     * The method adds nothing, so results follow the example's criteria only.
     */
    public List<AdsQuestExCount> selectByExample(AdsQuestExCountExample example) {
        return adsQuestExCountMapper.selectByExample(example);
    }
}
