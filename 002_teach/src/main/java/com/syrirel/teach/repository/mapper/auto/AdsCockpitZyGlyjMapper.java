/*
 * Selects ads_cockpit_zy_glyj rows that match an AdsCockpitZyGlyjExample;
 * ExampleSqlProvider.selectByExample builds the SQL text from that object on each call.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitZyGlyj;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyGlyjExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_zy_glyj
 */
public interface AdsCockpitZyGlyjMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitZyGlyj> selectByExample(AdsCockpitZyGlyjExample example);
}
