/*
 * Customer mapper built on IBaseMapper, with a list query and a count query.
 */
package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.dto.CustomerQueryDto;
import com.syrirel.teach.provider.org.model.entity.Customer;
import com.syrirel.teach.provider.org.model.vo.CustomerVo;

import java.util.List;

/**
 * <p>
 * 客户管理 Mapper 接口
 * </p>
 */
public interface CustomerMapper extends IBaseMapper<Customer> {
    List<CustomerVo> getList(CustomerQueryDto queryDto);
    /**
     * Takes the same CustomerQueryDto as getList, so rows and their total can share one filter.
     */
    Integer countList(CustomerQueryDto queryDto);
}
