package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQualityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_subject_quality; its statements are in mapper/auto/TkBaseSubjectQualityMapper.xml.
 */
public interface TkBaseSubjectQualityMapper {
    int countByExample(TkBaseSubjectQualityExample example);

    int deleteByExample(TkBaseSubjectQualityExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseSubjectQuality record);

    int insertSelective(TkBaseSubjectQuality record);

    List<TkBaseSubjectQuality> selectByExample(TkBaseSubjectQualityExample example);

    TkBaseSubjectQuality selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseSubjectQuality record, @Param("example") TkBaseSubjectQualityExample example);

    int updateByExample(@Param("record") TkBaseSubjectQuality record, @Param("example") TkBaseSubjectQualityExample example);

    int updateByPrimaryKeySelective(TkBaseSubjectQuality record);

    int updateByPrimaryKey(TkBaseSubjectQuality record);

}
