package com.syrirel.teach.provider.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.system.model.entity.edu.Semester;

/**
 * <p>
 * 学期信息 服务类
 * </p>
 *
 */
public interface SemesterService extends IService<Semester> {

}
