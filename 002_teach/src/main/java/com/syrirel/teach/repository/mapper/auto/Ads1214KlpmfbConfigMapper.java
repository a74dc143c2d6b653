/*
 * MyBatis-Plus mapper for Ads1214KlpmfbConfig rows, with every method inherited from BaseMapper.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.Ads1214KlpmfbConfig;

public interface Ads1214KlpmfbConfigMapper extends BaseMapper<Ads1214KlpmfbConfig> {
}
