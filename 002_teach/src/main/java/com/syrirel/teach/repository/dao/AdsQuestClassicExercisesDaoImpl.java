/*
 * Runs the mapper's selectByExample with an example object prepared by the caller and returns the
 * resulting rows as they are. All filtering and ordering rules sit inside that example.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestClassicExercisesMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExercises;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExercisesExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestClassicExercisesDaoImpl {

    @Resource
    private AdsQuestClassicExercisesMapper adsQuestClassicExercisesMapper;

    /**
     * The example is forwarded untouched, and no checks happen in this method.
     */
    public List<AdsQuestClassicExercises> selectByExample(AdsQuestClassicExercisesExample example) {
        return adsQuestClassicExercisesMapper.selectByExample(example);
    }
}
