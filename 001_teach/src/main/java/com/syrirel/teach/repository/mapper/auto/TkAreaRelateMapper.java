package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkAreaRelate;
import com.syrirel.teach.repository.model.auto.TkAreaRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_area_relate; its statements are in mapper/auto/TkAreaRelateMapper.xml.
 */
public interface TkAreaRelateMapper {
    int countByExample(TkAreaRelateExample example);

    int deleteByExample(TkAreaRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkAreaRelate record);

    int insertSelective(TkAreaRelate record);

    List<TkAreaRelate> selectByExample(TkAreaRelateExample example);

    TkAreaRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkAreaRelate record, @Param("example") TkAreaRelateExample example);

    int updateByExample(@Param("record") TkAreaRelate record, @Param("example") TkAreaRelateExample example);

    int updateByPrimaryKeySelective(TkAreaRelate record);

    int updateByPrimaryKey(TkAreaRelate record);

}
