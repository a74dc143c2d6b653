/*
 * MyBatis binds each method by name to the statement with the same id; callers pass a record, an
 * example holding criteria, or both.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageGroupExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_package_group; its statements are in mapper/auto/TkPackageGroupMapper.xml.
 */
public interface TkPackageGroupMapper {

    int insertSelective(TkPackageGroup record);

    List<TkPackageGroup> selectByExample(TkPackageGroupExample example);

    int updateByExampleSelective(@Param("record") TkPackageGroup record, @Param("example") TkPackageGroupExample example);

}
