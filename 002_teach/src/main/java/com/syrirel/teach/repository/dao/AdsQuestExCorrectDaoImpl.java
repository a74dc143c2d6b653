/*
 * Forwards a caller-built example object to the mapper's selectByExample and returns the matching
 * rows. Criteria and ordering are set only on that example.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.AdsQuestExCorrectMapper;
import com.syrirel.teach.repository.model.auto.AdsQuestExCorrect;
import com.syrirel.teach.repository.model.auto.AdsQuestExCorrectExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsQuestExCorrectDaoImpl {

    @Resource
    private AdsQuestExCorrectMapper adsQuestExCorrectMapper;

    /**
     * No validation or extra criteria are added before the mapper call.
     */
    public List<AdsQuestExCorrect> selectByExample(AdsQuestExCorrectExample example) {
        return adsQuestExCorrectMapper.selectByExample(example);
    }
}
