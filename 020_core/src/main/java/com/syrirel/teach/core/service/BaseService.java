/*
 * Extends MyBatis-Plus IService with listing that returns PageVo, either as entities, mapped to
 * another class, or as column maps. It also adds existence and uniqueness checks. The exists
 * overloads build a condition from a wrapper, a column name or a lambda getter. The unique
 * overloads do the same but take the id of a record, which is left out of the check.
 */
package com.syrirel.teach.core.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;

import java.util.Map;

/**
	 * @description: 基础服务层
	 */
	public interface BaseService<T extends BaseEntity> extends IService<T> {

		/**
		 * 分页查询
		 */
		PageVo<T> list(Wrapper<T> wrapper, BaseQueryDto queryDto);

		/**
		 * 分页查询
		 */
		<R> PageVo<R> list(Wrapper<T> wrapper, BaseQueryDto queryDto, Class<R> clazz);

		/**
		 * 分页查询
		 */
		PageVo<Map<String, Object>> maps(Wrapper<T> wrapper, BaseQueryDto queryDto);


		/**
		 * True when the wrapper matches at least one row.
		 */
		Boolean exists(Wrapper<T> wrapper);

		Boolean exists(String attributeName,Object attributeValue);

		/**
		 * With ignoreCase true, both the column and the value are compared in upper case.
		 */
		Boolean exists(String attributeName,Object attributeValue, Boolean ignoreCase);

		<R> Boolean exists(SFunction<T,R> sFunction,Object attributeValue);

		<ID> Boolean unique(ID id,Wrapper<T> wrapper);

		<ID> Boolean unique(ID id,String attributeName,Object attributeValue);

		<ID> Boolean unique(ID id,String attributeName,String attributeValue, boolean ignoreCase);

		<ID,R> Boolean unique(ID id,SFunction<T,R> attributeName,String attributeValue);
}
