package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.Org;

/**    
* <p>
    * 机构信息表 Mapper 接口
    * </p>
    *
    */
    public interface OrgMapper extends BaseMapper<Org> {

    }
