/*
 * Passes an example object built by the caller to the mapper's selectByExample and returns the
 * matching rows. Filtering and ordering are defined only in that example.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestHisKnDistributeMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestHisKnDistribute;
import com.syrirel.teach.repository.model.auto.AdsQuestHisKnDistributeExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestHisKnDistributeDaoImpl {

    @Resource
    private AdsQuestHisKnDistributeMapper adsQuestHisKnDistributeMapper;

    /**
     * Nothing is validated or added here; the caller's example alone shapes the query.
     */
    public List<AdsQuestHisKnDistribute> selectByExample(AdsQuestHisKnDistributeExample example) {
        return adsQuestHisKnDistributeMapper.selectByExample(example);
    }
}
