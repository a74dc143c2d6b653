/*
 * Fetches AdsQuestClassicExercises rows that match an example's or-joined criteria and optional
 * ordering. ExampleSqlProvider builds the SQL and derives the table name from the element type of
 * the returned list.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestClassicExercises;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExercisesExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_classic_exercises
 */
public interface AdsQuestClassicExercisesMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestClassicExercises> selectByExample(AdsQuestClassicExercisesExample example);
}
