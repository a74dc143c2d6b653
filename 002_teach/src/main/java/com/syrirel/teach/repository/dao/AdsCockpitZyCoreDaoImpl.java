/*
 * Runs criteria-object queries for AdsCockpitZyCore rows by delegating to the injected mapper.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyCoreMapper;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCoreExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsCockpitZyCoreDaoImpl {

    @Resource
    private AdsCockpitZyCoreMapper adsCockpitZyCoreMapper;

    /**
     * All conditions, including any ordering, come from the example that is passed in.
     */
    public List<AdsCockpitZyCore> selectByExample(AdsCockpitZyCoreExample example) {
        return adsCockpitZyCoreMapper.selectByExample(example);
    }
}
