package com.syrirel.teach.provider.business.api.common.query.annotation;

/**
 * 查询实体标记接口
 */
public interface DataQueryObject {
}
