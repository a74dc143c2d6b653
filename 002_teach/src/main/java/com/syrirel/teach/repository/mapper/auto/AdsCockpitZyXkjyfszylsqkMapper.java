/*
 * Selects ads_cockpit_zy_xkjyfszylsqk rows that match an AdsCockpitZyXkjyfszylsqkExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that criteria object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkjyfszylsqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkjyfszylsqkExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_xkjyfszylsqk
 */
public interface AdsCockpitZyXkjyfszylsqkMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyXkjyfszylsqk> selectByExample(AdsCockpitZyXkjyfszylsqkExample example);
}
