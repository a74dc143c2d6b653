/*
 * Mapper for BusinessUserRole link rows that adds deletes, a per-user listing, a lookup that
 * honours the deletion flag and a flag update on top of IBaseMapper.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.business.BusinessUserRoleDto;
import com.syrirel.teach.provider.system.model.entity.business.BusinessUserRole;
import com.syrirel.teach.provider.system.model.vo.business.BusinessUserRoleVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface BusinessUserRoleMapper extends IBaseMapper<BusinessUserRole> {

    Boolean deleteUserRole(BusinessUserRoleDto userRoleDto);
    Boolean deleteUserRoleByUserIds(BusinessUserRoleDto userRoleDto);
    List<BusinessUserRoleVo> listUserRoleByUserId(@Param("userId") Long userId, @Param("delFlag") String delFlag);

    /**
     * 查询当前用户是否有角色存在
     * @param userId
     * @param roleId
     * @param delFlag
     */
    BusinessUserRole selectByDel(@Param("userId") Long userId, @Param("roleId") Long roleId, @Param("delFlag") String delFlag);

    /**
     * 更改修改状态
     * @param userId
     * @param roleId
     */
    int updateDel(@Param("userId") Long userId, @Param("roleId") Long roleId);

    Boolean deleteUserRoleByNotInRoleIds(BusinessUserRoleDto userRoleDto);
}
