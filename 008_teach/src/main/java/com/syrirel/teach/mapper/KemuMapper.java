package com.syrirel.teach.mapper;

import com.github.yulichang.base.MPJBaseMapper;
import com.syrirel.teach.repository.model.biz.KemuBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 组卷科目表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KemuMapper extends MPJBaseMapper<KemuBiz> {


}
