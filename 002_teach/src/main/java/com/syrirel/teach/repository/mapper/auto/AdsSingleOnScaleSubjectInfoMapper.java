/*
 * Gives AdsSingleOnScaleSubjectInfo the generic CRUD and wrapper queries inherited from
 * MyBatis-Plus's BaseMapper, with no methods of its own.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.AdsSingleOnScaleSubjectInfo;

public interface AdsSingleOnScaleSubjectInfoMapper extends BaseMapper<AdsSingleOnScaleSubjectInfo> {
}
