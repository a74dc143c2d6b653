/*
 * Fetches AdsQuestExCorrect rows that match an example's or-joined criteria and optional ordering.
 * ExampleSqlProvider builds the SQL and derives the table from the returned list's element type.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestExCorrect;
import com.syrirel.teach.repository.model.auto.AdsQuestExCorrectExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_ex_correct
 */
public interface AdsQuestExCorrectMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestExCorrect> selectByExample(AdsQuestExCorrectExample example);
}
