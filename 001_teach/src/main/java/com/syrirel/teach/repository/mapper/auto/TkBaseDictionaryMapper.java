package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseDictionary;
import com.syrirel.teach.repository.model.auto.TkBaseDictionaryExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_dictionary; its statements are in mapper/auto/TkBaseDictionaryMapper.xml.
 */
public interface TkBaseDictionaryMapper {

    List<TkBaseDictionary> selectByExample(TkBaseDictionaryExample example);

}
