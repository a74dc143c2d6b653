/*
 * Selects ads_cockpit_jy_core rows that match an AdsCockpitJyCoreExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitJyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyCoreExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_jy_core
 */
public interface AdsCockpitJyCoreMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitJyCore> selectByExample(AdsCockpitJyCoreExample example);
}
