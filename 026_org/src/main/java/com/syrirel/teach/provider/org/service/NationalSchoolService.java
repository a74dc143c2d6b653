package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.NationalSchool;

/**
 * <p>
 * 国家中小学网关联表 服务类
 * </p>
 */
public interface NationalSchoolService extends IService<NationalSchool> {

}
