/*
 * Gives BxmlDwdZhxkzf20zPm the generic CRUD and wrapper queries inherited from MyBatis-Plus's
 * BaseMapper, adding nothing.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.auto.BxmlDwdZhxkzf20zPm;

public interface BxmlDwdZhxkzf20zPmMapper extends BaseMapper<BxmlDwdZhxkzf20zPm> {
}
