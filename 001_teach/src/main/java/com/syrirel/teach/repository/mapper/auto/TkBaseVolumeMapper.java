package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseVolume;
import com.syrirel.teach.repository.model.auto.TkBaseVolumeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_volume; its statements are in mapper/auto/TkBaseVolumeMapper.xml.
 */
public interface TkBaseVolumeMapper {
    int countByExample(TkBaseVolumeExample example);

    int deleteByExample(TkBaseVolumeExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseVolume record);

    int insertSelective(TkBaseVolume record);

    List<TkBaseVolume> selectByExample(TkBaseVolumeExample example);

    TkBaseVolume selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseVolume record, @Param("example") TkBaseVolumeExample example);

    int updateByExample(@Param("record") TkBaseVolume record, @Param("example") TkBaseVolumeExample example);

    int updateByPrimaryKeySelective(TkBaseVolume record);

    int updateByPrimaryKey(TkBaseVolume record);

}
