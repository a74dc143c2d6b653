package com.syrirel.teach.provider.platform.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.platform.model.dto.PlatFormDeptQueryDto;
import com.syrirel.teach.provider.platform.model.entity.PlatFormDeptInfo;
import com.syrirel.teach.provider.platform.model.vo.PlatFormDeptVo;

/**
 * @Description: 钉钉部门信息接口
 */
public interface PlatFormDeptService extends BaseService<PlatFormDeptInfo> {

    /**
     * 同步平台部门信息
     * @param platFormId 平台ID
     */
    Boolean syncDeptInfo(Long platFormId);

    /**
     * 列表查询
     */
    PageVo<PlatFormDeptVo> list(PlatFormDeptQueryDto platFormDeptQueryDto);
}
