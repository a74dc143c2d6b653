/*
 * Selects ads_cockpit_zy_xkzylsqk rows that match an AdsCockpitZyXkzylsqkExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkzylsqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkzylsqkExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_xkzylsqk
 */
public interface AdsCockpitZyXkzylsqkMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyXkzylsqk> selectByExample(AdsCockpitZyXkzylsqkExample example);
}
