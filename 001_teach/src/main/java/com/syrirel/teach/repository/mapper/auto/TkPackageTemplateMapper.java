/*
 * MyBatis mapper with criteria-based delete, select and selective update, plus a full update by
 * primary key.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_package_template; its statements are in mapper/auto/TkPackageTemplateMapper.xml.
 */
public interface TkPackageTemplateMapper {

    /**
     * Returns the number of deleted rows that matched the example's criteria.
     */
    int deleteByExample(TkPackageTemplateExample example);

    List<TkPackageTemplate> selectByExample(TkPackageTemplateExample example);

    int updateByExampleSelective(@Param("record") TkPackageTemplate record, @Param("example") TkPackageTemplateExample example);

    /**
     * Picks the row by the record's primary key; the int result is the number of rows updated.
     */
    int updateByPrimaryKey(TkPackageTemplate record);

}
