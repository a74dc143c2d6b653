/*
 * Department mapper built on IBaseMapper, with a user-count query and a lookup of the highest sort
 * value under one parent.
 */
package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.dto.DepartmentQueryDto;
import com.syrirel.teach.provider.org.model.entity.Department;

import java.util.List;
import java.util.Map;

import org.springframework.data.repository.query.Param;

/**    
* <p>
    * 部门 Mapper 接口
    * </p>
    */
    public interface DepartmentMapper extends IBaseMapper<Department> {
    List<Map<Long,Long>> countUsersByIds(DepartmentQueryDto departmentQueryDto);

    int getMaxSort(@Param("pid") Long pid);
}
