package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.StuClass;

/**
 * <p>
 * 班级信息表 Mapper 接口
 * </p>
 *
 */
public interface StuClassMapper extends BaseMapper<StuClass> {

}
