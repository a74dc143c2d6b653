/*
 * Fetches AdsCockpitZyZsdfgqk rows that match an example's or-joined criteria and optional
 * ordering. ExampleSqlProvider builds the SQL and takes the table name from the element type of
 * the returned list.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyZsdfgqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyZsdfgqkExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_zsdfgqk
 */
public interface AdsCockpitZyZsdfgqkMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyZsdfgqk> selectByExample(AdsCockpitZyZsdfgqkExample example);
}
