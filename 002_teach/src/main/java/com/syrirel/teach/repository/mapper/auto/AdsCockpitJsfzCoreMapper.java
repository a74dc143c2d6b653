/*
 * Reads ads_cockpit_jsfz_core rows either by an Example object, whose SQL ExampleSqlProvider
 * builds, or as the largest year among a list of schools.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCoreExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_cockpit_jsfz_core
 */
public interface AdsCockpitJsfzCoreMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsCockpitJsfzCore> selectByExample(AdsCockpitJsfzCoreExample example);

    /**
     * The aggregate always yields one row, its value null when no row matches the ids, and that
     * value is returned as a String.
     */
    @Select("<script>select max(year) from ads_cockpit_jsfz_core where school_id in "
            + "<foreach collection=\"schoolIds\" item=\"id\" open=\"(\" close=\")\" separator=\",\">#{id}</foreach></script>")
    String getRecentYear(@Param("schoolIds") List<Long> schoolIds);
}
