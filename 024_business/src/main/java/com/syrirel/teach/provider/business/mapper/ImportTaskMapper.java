/*
 * Declares import task data access beyond the base mapper: a filtered list of view objects and a
 * count, both taking the same query DTO.
 */
package com.syrirel.teach.provider.business.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.business.model.dto.ImportTaskQueryDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.model.vo.ImportTaskVo;

import java.util.List;

public interface ImportTaskMapper extends IBaseMapper<ImportTask> {

    List<ImportTaskVo> getList(ImportTaskQueryDto importTaskQueryDto);

    int countList(ImportTaskQueryDto importTaskQueryDto);
}
