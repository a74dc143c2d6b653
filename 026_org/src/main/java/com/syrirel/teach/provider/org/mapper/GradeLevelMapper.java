package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.GradeLevel;

/**
 * <p>
 * 年级表 Mapper 接口
 * </p>
 *
 */
public interface GradeLevelMapper extends BaseMapper<GradeLevel> {

}
