/*
 * MyBatis-Plus mapper for Ads1214Wllsxkbl rows, with every method inherited from BaseMapper.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.Ads1214Wllsxkbl;

public interface Ads1214WllsxkblMapper extends BaseMapper<Ads1214Wllsxkbl> {
}
