package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxXkyyfstj;

/**
 * Gives AdsJcfxXkyyfstj the generic CRUD and wrapper queries inherited from MyBatis-Plus's
 * BaseMapper.
 */
public interface AdsJcfxXkyyfstjMapper extends BaseMapper<AdsJcfxXkyyfstj> {
}
