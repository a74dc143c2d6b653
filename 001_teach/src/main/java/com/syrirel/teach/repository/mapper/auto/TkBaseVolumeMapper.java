package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseVolume;
import com.syrirel.teach.repository.model.auto.TkBaseVolumeExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_volume; its statements are in mapper/auto/TkBaseVolumeMapper.xml.
 */
public interface TkBaseVolumeMapper {

    List<TkBaseVolume> selectByExample(TkBaseVolumeExample example);

}
