/*
 * Runs criteria-object queries for AdsCockpitJyCore rows by delegating to the injected mapper.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsCockpitJyCoreMapper;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyCoreExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsCockpitJyCoreDaoImpl {

    @Resource
    private AdsCockpitJyCoreMapper adsCockpitJyCoreMapper;

    /**
     * All conditions, including any ordering, come from the example that is passed in.
     */
    public List<AdsCockpitJyCore> selectByExample(AdsCockpitJyCoreExample example) {
        return adsCockpitJyCoreMapper.selectByExample(example);
    }
}
