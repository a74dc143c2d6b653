/*
 * Mapper for DictData that pairs a condition query returning DictDataVo rows with a count method
 * taking the same DictDataQueryDto type.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.dict.DictDataQueryDto;
import com.syrirel.teach.provider.system.model.entity.dict.DictData;
import com.syrirel.teach.provider.system.model.vo.dict.DictDataVo;

import java.util.List;

public interface DictDataMapper extends IBaseMapper<DictData> {
    List<DictDataVo> listDictDataByCondition(DictDataQueryDto dictDataQueryDto);

    Integer countDictDataByCondition(DictDataQueryDto dictDataQueryDto);
}
