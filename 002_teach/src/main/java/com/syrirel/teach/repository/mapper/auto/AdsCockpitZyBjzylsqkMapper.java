/*
 * Selects ads_cockpit_zy_bjzylsqk rows that match an AdsCockpitZyBjzylsqkExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyBjzylsqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyBjzylsqkExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_bjzylsqk
 */
public interface AdsCockpitZyBjzylsqkMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyBjzylsqk> selectByExample(AdsCockpitZyBjzylsqkExample example);
}
