package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledgeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_knowledge; its statements are in mapper/auto/TkBaseKnowledgeMapper.xml.
 */
public interface TkBaseKnowledgeMapper {
    int countByExample(TkBaseKnowledgeExample example);

    int deleteByExample(TkBaseKnowledgeExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseKnowledge record);

    int insertSelective(TkBaseKnowledge record);

    List<TkBaseKnowledge> selectByExample(TkBaseKnowledgeExample example);

    TkBaseKnowledge selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseKnowledge record, @Param("example") TkBaseKnowledgeExample example);

    int updateByExample(@Param("record") TkBaseKnowledge record, @Param("example") TkBaseKnowledgeExample example);

    int updateByPrimaryKeySelective(TkBaseKnowledge record);

    int updateByPrimaryKey(TkBaseKnowledge record);

}
