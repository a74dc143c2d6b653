package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseDictionary;
import com.syrirel.teach.repository.model.auto.TkBaseDictionaryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_dictionary; its statements are in mapper/auto/TkBaseDictionaryMapper.xml.
 */
public interface TkBaseDictionaryMapper {
    int countByExample(TkBaseDictionaryExample example);

    int deleteByExample(TkBaseDictionaryExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseDictionary record);

    int insertSelective(TkBaseDictionary record);

    List<TkBaseDictionary> selectByExample(TkBaseDictionaryExample example);

    TkBaseDictionary selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseDictionary record, @Param("example") TkBaseDictionaryExample example);

    int updateByExample(@Param("record") TkBaseDictionary record, @Param("example") TkBaseDictionaryExample example);

    int updateByPrimaryKeySelective(TkBaseDictionary record);

    int updateByPrimaryKey(TkBaseDictionary record);

}
