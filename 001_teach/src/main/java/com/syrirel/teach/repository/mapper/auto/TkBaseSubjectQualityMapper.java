package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQualityExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_subject_quality; its statements are in mapper/auto/TkBaseSubjectQualityMapper.xml.
 */
public interface TkBaseSubjectQualityMapper {

    List<TkBaseSubjectQuality> selectByExample(TkBaseSubjectQualityExample example);

}
