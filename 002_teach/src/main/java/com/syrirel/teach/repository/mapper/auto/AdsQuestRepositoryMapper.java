/*
 * Fetches AdsQuestRepository rows that match an example's or-joined criteria and optional
 * ordering. ExampleSqlProvider builds the SQL and derives the table from the returned list's
 * element type.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.AdsQuestRepository;
import com.syrirel.teach.repository.model.auto.AdsQuestRepositoryExample;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * ads_quest_repository
 */
public interface AdsQuestRepositoryMapper {

    @SelectProvider(type = ExampleSqlProvider.class, method = "selectByExample")
    List<AdsQuestRepository> selectByExample(AdsQuestRepositoryExample example);
}
