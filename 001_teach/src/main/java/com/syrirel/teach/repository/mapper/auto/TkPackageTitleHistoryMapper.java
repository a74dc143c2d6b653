package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkPackageTitleHistory;
import com.syrirel.teach.repository.model.auto.TkPackageTitleHistoryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_package_title_history; its statements are in mapper/auto/TkPackageTitleHistoryMapper.xml.
 */
public interface TkPackageTitleHistoryMapper {
    int countByExample(TkPackageTitleHistoryExample example);

    int deleteByExample(TkPackageTitleHistoryExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkPackageTitleHistory record);

    int insertSelective(TkPackageTitleHistory record);

    List<TkPackageTitleHistory> selectByExample(TkPackageTitleHistoryExample example);

    TkPackageTitleHistory selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkPackageTitleHistory record, @Param("example") TkPackageTitleHistoryExample example);

    int updateByExample(@Param("record") TkPackageTitleHistory record, @Param("example") TkPackageTitleHistoryExample example);

    int updateByPrimaryKeySelective(TkPackageTitleHistory record);

    int updateByPrimaryKey(TkPackageTitleHistory record);

}
