/*
 * Deletes, inserts, selects and updates task link rows; delete and select take the same Example
 * type, so one filter can find rows and then remove them.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_task_relate; its statements are in mapper/auto/TkTaskRelateMapper.xml.
 */
public interface TkTaskRelateMapper {

    /**
     * Returns how many rows were deleted.
     */
    int deleteByExample(TkTaskRelateExample example);

    int insertSelective(TkTaskRelate record);

    List<TkTaskRelate> selectByExample(TkTaskRelateExample example);

    int updateByExampleSelective(@Param("record") TkTaskRelate record, @Param("example") TkTaskRelateExample example);

}
