package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjgxkfstj;

/**
 * Gives AdsJcfxBjgxkfstj the generic CRUD and wrapper queries inherited from MyBatis-Plus's
 * BaseMapper.
 */
public interface AdsJcfxBjgxkfstjMapper extends BaseMapper<AdsJcfxBjgxkfstj> {
}
