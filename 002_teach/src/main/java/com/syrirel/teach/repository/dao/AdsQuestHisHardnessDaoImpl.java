/*
 * Returns the rows that the mapper's selectByExample yields for a caller-prepared example object.
 * Every filter and ordering comes from that example.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestHisHardnessMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestHisHardness;
import com.syrirel.teach.repository.model.auto.AdsQuestHisHardnessExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestHisHardnessDaoImpl {

    @Resource
    private AdsQuestHisHardnessMapper adsQuestHisHardnessMapper;

    /**
     * The example reaches the mapper as given, with no checks or added criteria.
     */
    public List<AdsQuestHisHardness> selectByExample(AdsQuestHisHardnessExample example) {
        return adsQuestHisHardnessMapper.selectByExample(example);
    }
}
