/*
 * MyBatis mapper that bulk-inserts title history rows and filters them by type, creator and
 * school.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.repository.model.auto.TkPackageTitleHistory;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目包标题历史表 数据访问层
 *
 */
@Mapper
public interface TkPackageTitleHistoryBizMapper{

    Integer insertList(List<TkPackageTitleHistory> titleHistories);

    List<TkPackageTitleHistory> selectTitle(@Param("type") Integer type,@Param("createId") Long createId,@Param("schoolCode") Long schoolCode);
}
