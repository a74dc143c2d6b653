package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkOperateLog;
import com.syrirel.teach.repository.model.auto.TkOperateLogExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_operate_log; its statements are in mapper/auto/TkOperateLogMapper.xml.
 */
public interface TkOperateLogMapper {

    int insert(TkOperateLog record);

    List<TkOperateLog> selectByExample(TkOperateLogExample example);

}
