/*
 * Plain MyBatis-Plus mapper for NationalSchool rows, with inherited methods only.
 */
package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.NationalSchool;

public interface NationalMapper extends BaseMapper<NationalSchool> {

}
