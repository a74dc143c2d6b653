/*
 * Runs the mapper's selectByExample with an example object prepared by the caller and returns the
 * resulting rows as they are. The example holds every criterion.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestRepositoryMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestRepository;
import com.syrirel.teach.repository.model.auto.AdsQuestRepositoryExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestRepositoryDaoImpl {

    @Resource
    private AdsQuestRepositoryMapper adsQuestRepositoryMapper;

    /**
     * No extra conditions or checks are added before the mapper call.
     */
    public List<AdsQuestRepository> selectByExample(AdsQuestRepositoryExample example) {
        return adsQuestRepositoryMapper.selectByExample(example);
    }
}
