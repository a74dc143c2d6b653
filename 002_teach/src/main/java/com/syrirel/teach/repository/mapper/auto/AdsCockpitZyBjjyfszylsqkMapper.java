/*
 * Selects ads_cockpit_zy_bjjyfszylsqk rows that match an AdsCockpitZyBjjyfszylsqkExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that criteria object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyBjjyfszylsqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyBjjyfszylsqkExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_bjjyfszylsqk
 */
public interface AdsCockpitZyBjjyfszylsqkMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyBjjyfszylsqk> selectByExample(AdsCockpitZyBjjyfszylsqkExample example);
}
