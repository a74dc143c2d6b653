/*
 * Declares import task create, update, batch delete, lookup by id and paged listing over the
 * generic BaseService for ImportTask.
 */
package com.syrirel.teach.provider.business.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.dto.ImportTaskQueryDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.model.vo.ImportTaskVo;

import java.util.List;

public interface ImportTaskService extends BaseService<ImportTask> {

    Boolean save(ImportTaskDto importTaskDto);

    Boolean update(ImportTaskDto importTaskDto);

    Boolean delete(List<Long> ids);

    ImportTaskVo getById(Long id);

    /**
     * The implementation fills PageVo from a mapper list plus a separate count query over the same
     * query DTO.
     */
    PageVo<ImportTaskVo> list(ImportTaskQueryDto importTaskQueryDto);
}
