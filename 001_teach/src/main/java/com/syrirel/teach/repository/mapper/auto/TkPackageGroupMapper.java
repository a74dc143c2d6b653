package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageGroupExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_package_group; its statements are in mapper/auto/TkPackageGroupMapper.xml.
 */
public interface TkPackageGroupMapper {
    int countByExample(TkPackageGroupExample example);

    int deleteByExample(TkPackageGroupExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkPackageGroup record);

    int insertSelective(TkPackageGroup record);

    List<TkPackageGroup> selectByExample(TkPackageGroupExample example);

    TkPackageGroup selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkPackageGroup record, @Param("example") TkPackageGroupExample example);

    int updateByExample(@Param("record") TkPackageGroup record, @Param("example") TkPackageGroupExample example);

    int updateByPrimaryKeySelective(TkPackageGroup record);

    int updateByPrimaryKey(TkPackageGroup record);

}
