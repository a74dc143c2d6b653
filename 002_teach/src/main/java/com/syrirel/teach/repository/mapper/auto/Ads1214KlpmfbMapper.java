/*
 * MyBatis-Plus mapper for Ads1214Klpmfb rows, with every method inherited from BaseMapper.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.Ads1214Klpmfb;

public interface Ads1214KlpmfbMapper extends BaseMapper<Ads1214Klpmfb> {
}
