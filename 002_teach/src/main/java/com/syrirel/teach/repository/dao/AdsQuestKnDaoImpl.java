/*
 * Returns the rows of the mapper's selectByExample for the caller's example object. All criteria
 * and ordering come from that object.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestKnMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestKn;
import com.syrirel.teach.repository.model.auto.AdsQuestKnExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestKnDaoImpl {

    @Resource
    private AdsQuestKnMapper adsQuestKnMapper;

    /**
     * The example passes straight through, with no checks in this method.
     */
    public List<AdsQuestKn> selectByExample(AdsQuestKnExample example) {
        return adsQuestKnMapper.selectByExample(example);
    }
}
