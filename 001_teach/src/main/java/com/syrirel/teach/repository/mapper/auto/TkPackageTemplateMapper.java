package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_package_template; its statements are in mapper/auto/TkPackageTemplateMapper.xml.
 */
public interface TkPackageTemplateMapper {
    int countByExample(TkPackageTemplateExample example);

    int deleteByExample(TkPackageTemplateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkPackageTemplate record);

    int insertSelective(TkPackageTemplate record);

    List<TkPackageTemplate> selectByExample(TkPackageTemplateExample example);

    TkPackageTemplate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkPackageTemplate record, @Param("example") TkPackageTemplateExample example);

    int updateByExample(@Param("record") TkPackageTemplate record, @Param("example") TkPackageTemplateExample example);

    int updateByPrimaryKeySelective(TkPackageTemplate record);

    int updateByPrimaryKey(TkPackageTemplate record);

}
