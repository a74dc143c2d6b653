package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科目映射 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KemuSubjectMapper extends MPJBaseMapper<KemuSubjectBiz> {

}
