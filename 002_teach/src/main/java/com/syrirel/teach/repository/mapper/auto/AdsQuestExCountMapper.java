/*
 * Fetches AdsQuestExCount rows that match an example's or-joined criteria and optional ordering.
 * ExampleSqlProvider builds the SQL and derives the table from the returned list's element type.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestExCount;
import com.syrirel.teach.repository.model.auto.AdsQuestExCountExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_ex_count
 */
public interface AdsQuestExCountMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestExCount> selectByExample(AdsQuestExCountExample example);
}
