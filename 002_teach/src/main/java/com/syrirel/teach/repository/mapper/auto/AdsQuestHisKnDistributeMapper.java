/*
 * Fetches AdsQuestHisKnDistribute rows that match an example's or-joined criteria and optional
 * ordering. ExampleSqlProvider builds the SQL and derives the table name from the element type of
 * the returned list.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestHisKnDistribute;
import com.syrirel.teach.repository.model.auto.AdsQuestHisKnDistributeExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_his_kn_distribute
 */
public interface AdsQuestHisKnDistributeMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestHisKnDistribute> selectByExample(AdsQuestHisKnDistributeExample example);
}
