package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.StageSubject;

/**
 * <p>
 * 学段-科目 关联表 Mapper 接口
 * </p>
 *
 */
public interface StageSubjectMapper extends IBaseMapper<StageSubject> {

}
