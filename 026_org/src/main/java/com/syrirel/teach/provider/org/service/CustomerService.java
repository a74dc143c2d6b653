package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.CustomerDto;
import com.syrirel.teach.provider.org.model.dto.CustomerQueryDto;
import com.syrirel.teach.provider.org.model.entity.Customer;
import com.syrirel.teach.provider.org.model.vo.CustomerVo;

/**
 * <p>
 * 行政客户表 服务类
 * </p>
 */
public interface CustomerService extends BaseService<Customer> {

    /**
     * 新增行政客户
     * @param customerDto 行政客户信息
     * @return 新增结果
     */
    Boolean save(CustomerDto customerDto);

    /**
     * 修改行政客户
     * @param customerDto 行政客户信息
     * @return 修改结果
     */
    Boolean update(CustomerDto customerDto);

    /**
     * 删除行政客户
     * @param customerId 行政客户id
     * @return 删除结果
     */
    Boolean delete(Long customerId);

    /**
     * 查询行政客户分页列表
     * @param customerQueryDto 查询条件
     * @return 行政客户分页列表
     */
    PageVo<CustomerVo> getList(CustomerQueryDto customerQueryDto);
}
