package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkAreaRelate;
import com.syrirel.teach.repository.model.auto.TkAreaRelateExample;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_area_relate; its statements are in mapper/auto/TkAreaRelateMapper.xml.
 */
public interface TkAreaRelateMapper {

    int updateByExampleSelective(@Param("record") TkAreaRelate record, @Param("example") TkAreaRelateExample example);

}
