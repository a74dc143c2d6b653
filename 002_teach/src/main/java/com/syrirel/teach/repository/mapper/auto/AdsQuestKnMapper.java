/*
 * Fetches AdsQuestKn rows that match an example's or-joined criteria and optional ordering.
 * ExampleSqlProvider builds the SQL and derives the table from the returned list's element type.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestKn;
import com.syrirel.teach.repository.model.auto.AdsQuestKnExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_kn
 */
public interface AdsQuestKnMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestKn> selectByExample(AdsQuestKnExample example);
}
