/*
 * Mapper for BusinessRole entities that declares no methods and relies only on those inherited
 * from IBaseMapper.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.business.BusinessRole;

public interface BusinessRoleMapper extends IBaseMapper<BusinessRole> {

}
