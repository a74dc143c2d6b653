/*
 * Selects ads_cockpit_zy_xkzsdzwqk rows that match an AdsCockpitZyXkzsdzwqkExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkzsdzwqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkzsdzwqkExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_xkzsdzwqk
 */
public interface AdsCockpitZyXkzsdzwqkMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyXkzsdzwqk> selectByExample(AdsCockpitZyXkzsdzwqkExample example);
}
