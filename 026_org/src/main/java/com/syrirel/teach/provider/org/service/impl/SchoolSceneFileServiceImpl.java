package com.syrirel.teach.provider.org.service.impl;

import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.org.mapper.SchoolSceneFileMapper;
import com.syrirel.teach.provider.org.model.entity.SchoolSceneFile;
import com.syrirel.teach.provider.org.service.SchoolSceneFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 学校场景文件 服务实现类
 * </p>
 */
@Service
public class SchoolSceneFileServiceImpl extends BaseServiceImpl<SchoolSceneFileMapper, SchoolSceneFile> implements SchoolSceneFileService {
}
