/*
 * Adds one query to MyBatis-Plus IService CRUD on Org, returning OrgSchoolUcVO school rows for a
 * given Long id.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.Org;
import com.syrirel.teach.provider.org.model.vo.org.OrgSchoolUcVO;

import java.util.List;

/**
 * <p>
 * 组织信息表 服务类
 * </p>

 */
public interface OrgService extends IService<Org> {

    List<OrgSchoolUcVO> querySchools(Long id);
}
