package com.syrirel.teach.provider.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.Semester;

/**
 * <p>
 * 学期表 Mapper 接口
 * </p>
 *
 */
public interface SemesterMapper extends BaseMapper<Semester> {

}
