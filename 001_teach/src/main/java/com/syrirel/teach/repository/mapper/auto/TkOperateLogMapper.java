package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkOperateLog;
import com.syrirel.teach.repository.model.auto.TkOperateLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_operate_log; its statements are in mapper/auto/TkOperateLogMapper.xml.
 */
public interface TkOperateLogMapper {
    int countByExample(TkOperateLogExample example);

    int deleteByExample(TkOperateLogExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkOperateLog record);

    int insertSelective(TkOperateLog record);

    List<TkOperateLog> selectByExample(TkOperateLogExample example);

    TkOperateLog selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkOperateLog record, @Param("example") TkOperateLogExample example);

    int updateByExample(@Param("record") TkOperateLog record, @Param("example") TkOperateLogExample example);

    int updateByPrimaryKeySelective(TkOperateLog record);

    int updateByPrimaryKey(TkOperateLog record);

}
