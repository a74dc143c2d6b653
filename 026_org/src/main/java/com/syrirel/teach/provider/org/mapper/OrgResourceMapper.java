package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.OrgResource;

/**    
* <p>
    * 机构资源表 Mapper 接口
    * </p>
    */
public interface OrgResourceMapper extends BaseMapper<OrgResource> {

}
