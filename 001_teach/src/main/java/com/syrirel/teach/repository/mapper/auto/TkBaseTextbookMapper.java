package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseTextbook;
import com.syrirel.teach.repository.model.auto.TkBaseTextbookExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_textbook; its statements are in mapper/auto/TkBaseTextbookMapper.xml.
 */
public interface TkBaseTextbookMapper {
    int countByExample(TkBaseTextbookExample example);

    int deleteByExample(TkBaseTextbookExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseTextbook record);

    int insertSelective(TkBaseTextbook record);

    List<TkBaseTextbook> selectByExample(TkBaseTextbookExample example);

    TkBaseTextbook selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseTextbook record, @Param("example") TkBaseTextbookExample example);

    int updateByExample(@Param("record") TkBaseTextbook record, @Param("example") TkBaseTextbookExample example);

    int updateByPrimaryKeySelective(TkBaseTextbook record);

    int updateByPrimaryKey(TkBaseTextbook record);

}
