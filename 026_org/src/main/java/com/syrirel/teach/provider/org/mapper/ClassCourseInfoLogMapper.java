package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.ClassCourseInfoLog;

/**
 * @className: ClassCourseInfoLogMapper
 */

public interface ClassCourseInfoLogMapper extends BaseMapper<ClassCourseInfoLog> {
}
