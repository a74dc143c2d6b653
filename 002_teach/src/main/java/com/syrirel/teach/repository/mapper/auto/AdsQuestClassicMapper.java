/*
 * Fetches AdsQuestClassic rows that match an example's or-joined criteria and optional ordering.
 * ExampleSqlProvider builds the SQL and derives the table from the returned list's element type.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestClassic;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_classic
 */
public interface AdsQuestClassicMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestClassic> selectByExample(AdsQuestClassicExample example);
}
