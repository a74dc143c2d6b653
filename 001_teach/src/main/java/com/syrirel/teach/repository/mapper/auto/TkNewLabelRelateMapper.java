package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkNewLabelRelate;
import com.syrirel.teach.repository.model.auto.TkNewLabelRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_new_label_relate; its statements are in mapper/auto/TkNewLabelRelateMapper.xml.
 */
public interface TkNewLabelRelateMapper {
    int countByExample(TkNewLabelRelateExample example);

    int deleteByExample(TkNewLabelRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkNewLabelRelate record);

    int insertSelective(TkNewLabelRelate record);

    List<TkNewLabelRelate> selectByExample(TkNewLabelRelateExample example);

    TkNewLabelRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkNewLabelRelate record, @Param("example") TkNewLabelRelateExample example);

    int updateByExample(@Param("record") TkNewLabelRelate record, @Param("example") TkNewLabelRelateExample example);

    int updateByPrimaryKeySelective(TkNewLabelRelate record);

    int updateByPrimaryKey(TkNewLabelRelate record);

}
