/*
 * Fetches AdsQuestHisHardness rows that match an example's or-joined criteria and optional
 * ordering. ExampleSqlProvider builds the SQL and derives the table from the returned list's
 * element type.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestHisHardness;
import com.syrirel.teach.repository.model.auto.AdsQuestHisHardnessExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_his_hardness
 */
public interface AdsQuestHisHardnessMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestHisHardness> selectByExample(AdsQuestHisHardnessExample example);
}
