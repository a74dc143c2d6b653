/*
 * Forwards a list of question-source relation rows to the biz mapper's batch insert and returns
 * the mapper's int result.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.biz.TkQuesitonSourceRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class TkQuesitonSourceRelateDaoImpl {

    private static final Logger log = LoggerFactory.getLogger(TkQuesitonSourceRelateDaoImpl.class);

    @Resource
    private TkQuesitonSourceRelateBizMapper sourceRelateBizMapper;

    /**
     * 批量保存题目来源关联集合
     */
    public int batchInsertSourseRelate(List<TkQuesitonSourceRelate> sourceRelates){
        // No timestamps or delete flag are set here, unlike insertSourseRelate in
        // TiKuManageDaoImpl, which stamps both before a single insert.
        return sourceRelateBizMapper.batchInsertSourse(sourceRelates);
    }
}
