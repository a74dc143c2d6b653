/*
 * Runs criteria-object queries for AdsCockpitKsCore rows by delegating to the injected mapper.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsCockpitKsCoreMapper;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCoreExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsCockpitKsCoreDaoImpl {

    @Resource
    private AdsCockpitKsCoreMapper adsCockpitKsCoreMapper;

    /**
     * All conditions, including any ordering, come from the example that is passed in.
     */
    public List<AdsCockpitKsCore> selectByExample(AdsCockpitKsCoreExample example) {
        return adsCockpitKsCoreMapper.selectByExample(example);
    }
}
