package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.permission.SysRoleDto;
import com.syrirel.teach.provider.system.model.dto.permission.SysRoleQueryDto;
import com.syrirel.teach.provider.system.model.entity.permission.SysRole;
import com.syrirel.teach.provider.system.model.vo.permission.SysRoleVo;

import java.util.List;

/**
* 系统角色表(SysRole)表服务接口
*/
public interface SysRoleService  extends BaseService<SysRole>  {

    /**
     * 添加
     * @param sysRoleDto SysRoleDto
     * @return Boolean
     */
    Boolean save(SysRoleDto sysRoleDto);

    /**
     * 修改
     * @param sysRoleDto SysRoleDto
     * @return Boolean
     */
    Boolean update(SysRoleDto sysRoleDto);

    /**
     * 删除
     * @param ids ids
     * @return Boolean
     */
    Boolean delete(List<Long> ids);

    /**
     * 分页查询
     * @param queryDto SysRoleQueryDto
     * @return SysRoleVo
     */
    PageVo<SysRoleVo> list(SysRoleQueryDto queryDto);

    /**
     * 根据id查询
     * @param id id
     * @return SysRoleVo
     */
    SysRoleVo getById(Long id);

}
