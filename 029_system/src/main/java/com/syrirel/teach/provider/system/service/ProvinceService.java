package com.syrirel.teach.provider.system.service;

/**
 * 省份服务类
 *
 */
public interface ProvinceService {

    //TODO 服务层方法待定
}
