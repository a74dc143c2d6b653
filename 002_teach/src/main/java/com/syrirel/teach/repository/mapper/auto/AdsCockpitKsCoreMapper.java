/*
 * Selects ads_cockpit_ks_core rows that match an AdsCockpitKsCoreExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitKsCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCoreExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_ks_core
 */
public interface AdsCockpitKsCoreMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitKsCore> selectByExample(AdsCockpitKsCoreExample example);
}
