/*
 * MyBatis mapper with insert, criteria-based select and criteria-based selective update; each
 * method runs the statement with the same id.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_quesiton_source_relate; its statements are in mapper/auto/TkQuesitonSourceRelateMapper.xml.
 */
public interface TkQuesitonSourceRelateMapper {

    int insert(TkQuesitonSourceRelate record);

    List<TkQuesitonSourceRelate> selectByExample(TkQuesitonSourceRelateExample example);

    /**
     * record holds the new values and example selects the rows; the result is the number of rows
     * changed.
     */
    int updateByExampleSelective(@Param("record") TkQuesitonSourceRelate record, @Param("example") TkQuesitonSourceRelateExample example);

}
