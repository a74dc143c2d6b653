package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledgeExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_knowledge; its statements are in mapper/auto/TkBaseKnowledgeMapper.xml.
 */
public interface TkBaseKnowledgeMapper {

    List<TkBaseKnowledge> selectByExample(TkBaseKnowledgeExample example);

}
