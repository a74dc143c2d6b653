/*
 * Delegates to AdsCockpitJsfzCoreMapper. selectByExample runs a query built from a criteria
 * object, and getRecentYear asks the mapper for a single year value across the given schools.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsCockpitJsfzCoreMapper;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCoreExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsCockpitJsfzCoreDaoImpl {

    @Resource
    private AdsCockpitJsfzCoreMapper adsCockpitJsfzCoreMapper;

    /**
     * The example object carries every condition, and this method adds none of its own.
     */
    public List<AdsCockpitJsfzCore> selectByExample(AdsCockpitJsfzCoreExample example) {
        return adsCockpitJsfzCoreMapper.selectByExample(example);
    }

    /**
     * The latest year the schools have teacher-development figures for.
     */
    public String getRecentYear(List<Long> schoolIds) {
        // The year comes back as a String from the mapper's own statement, and this method neither
        // parses it nor substitutes a value.
        return adsCockpitJsfzCoreMapper.getRecentYear(schoolIds);
    }
}
