/*
 * Returns the rows that the mapper's selectByExample gives for an example object the caller has
 * built. Every criterion and ordering comes from that object.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestClassicMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestClassic;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestClassicDaoImpl {

    @Resource
    private AdsQuestClassicMapper adsQuestClassicMapper;

    /**
     * Nothing is checked or added here; the example passes through as given.
     */
    public List<AdsQuestClassic> selectByExample(AdsQuestClassicExample example) {
        return adsQuestClassicMapper.selectByExample(example);
    }
}
