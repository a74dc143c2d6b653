package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_task_relate; its statements are in mapper/auto/TkTaskRelateMapper.xml.
 */
public interface TkTaskRelateMapper {
    int countByExample(TkTaskRelateExample example);

    int deleteByExample(TkTaskRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkTaskRelate record);

    int insertSelective(TkTaskRelate record);

    List<TkTaskRelate> selectByExample(TkTaskRelateExample example);

    TkTaskRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkTaskRelate record, @Param("example") TkTaskRelateExample example);

    int updateByExample(@Param("record") TkTaskRelate record, @Param("example") TkTaskRelateExample example);

    int updateByPrimaryKeySelective(TkTaskRelate record);

    int updateByPrimaryKey(TkTaskRelate record);

}
