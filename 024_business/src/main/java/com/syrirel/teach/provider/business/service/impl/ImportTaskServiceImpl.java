/*
 * Implements import task persistence on the generic base service, copying DTOs to entities and
 * entities to VOs with CglibUtil by matching property names. list bypasses the base query helpers:
 * it runs the mapper's list and count queries with the same query DTO and converts stored state
 * and result codes to their GlobalEnum values before building the page.
 */
package com.syrirel.teach.provider.business.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.mapper.ImportTaskMapper;
import com.syrirel.teach.provider.business.model.dto.ImportTaskDto;
import com.syrirel.teach.provider.business.model.dto.ImportTaskQueryDto;
import com.syrirel.teach.provider.business.model.entity.ImportTask;
import com.syrirel.teach.provider.business.model.vo.ImportTaskVo;
import com.syrirel.teach.provider.business.service.ImportTaskService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ImportTaskServiceImpl extends BaseServiceImpl<ImportTaskMapper, ImportTask> implements ImportTaskService {

    private static final Logger log = LoggerFactory.getLogger(ImportTaskServiceImpl.class);
    @Resource
    private ImportTaskMapper importTaskMapper;


    @Override
    public Boolean save(ImportTaskDto importTaskDto) {
        ImportTask importTask = CglibUtil.copy(importTaskDto, ImportTask.class);
        // Calls the inherited save(entity) overload, not this method, since the argument is an
        // ImportTask.
        return this.save(importTask);
    }

    @Override
    public Boolean update(ImportTaskDto importTaskDto) {
        ImportTask importTask = CglibUtil.copy(importTaskDto, ImportTask.class);
        return this.updateById(importTask);
    }

    @Override
    public Boolean delete(List<Long> ids) {
        return this.removeByIds(ids);
    }

    @Override
    public ImportTaskVo getById(Long id) {
        ImportTask importTask = super.getById(id);
        if (importTask == null) {
            // A missing row yields null rather than an empty VO.
            return null;
        }
        return CglibUtil.copy(importTask, ImportTaskVo.class);
    }

    @Override
    public PageVo<ImportTaskVo> list(ImportTaskQueryDto importTaskQueryDto) {
        List<ImportTaskVo> list = importTaskMapper.getList(importTaskQueryDto);
        list.forEach(item -> {
            // Overwrites each code in place, e.g. state "1" becomes whatever EXECUTE_STATE_FLAG
            // maps "1" to, so returned VOs hold display values, not codes.
            item.setExecuteState(GlobalEnum.EXECUTE_STATE_FLAG.map.get(item.getExecuteState()));
            item.setExecuteResult(GlobalEnum.EXECUTE_RESULT_FLAG.map.get(item.getExecuteResult()));
        });
        // The total comes from a separate count query rather than the list's size.
        return new PageVo<>(list,importTaskMapper.countList(importTaskQueryDto));
    }

}
