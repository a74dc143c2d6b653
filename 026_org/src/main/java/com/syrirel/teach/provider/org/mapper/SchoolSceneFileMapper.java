package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.entity.SchoolSceneFile;

/**
 * 场景设计文件表 Mapper 接口
 */
public interface SchoolSceneFileMapper extends IBaseMapper<SchoolSceneFile> {

}
