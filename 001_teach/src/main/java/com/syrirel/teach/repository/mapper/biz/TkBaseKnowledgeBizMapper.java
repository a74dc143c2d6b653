package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 知识点 数据访问层
 */
@Mapper
public interface TkBaseKnowledgeBizMapper {


    /**
     * 批量插入知识点
     * @param inserts
     * @return
     */
    int insertKnowledgeBatch(@Param("inserts") List<TkBaseKnowledge> inserts);

    /**
     * 下一个一级知识点编码：已存的最大一级编码加一，无则 100
     */
    Long nextLevelOneCode();
}
