package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.entity.SchoolSceneFile;

/**
 * <p>
 * 校园场景图片与视频表 服务类
 * </p>
 */
public interface SchoolSceneFileService extends BaseService<SchoolSceneFile> {

}
