/*
 * Selects ads_cockpit_zy_core rows that match an AdsCockpitZyCoreExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCoreExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_core
 */
public interface AdsCockpitZyCoreMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyCore> selectByExample(AdsCockpitZyCoreExample example);
}
