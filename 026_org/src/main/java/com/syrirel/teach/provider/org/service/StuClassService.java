/*
 * Adds two operations to MyBatis-Plus IService CRUD on StuClass: a change over a StuClass list
 * with a Long value, and a lookup by student ids.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.StuClass;

import java.util.List;

/**
 * <p>
 * 学生班级关联表 服务类
 * </p>
 */
public interface StuClassService extends IService<StuClass> {

    void changeStuClass(List<StuClass> stuClasses, Long value);

    List<StuClass> queryByStuIds(List<Long> stuIds);
}
