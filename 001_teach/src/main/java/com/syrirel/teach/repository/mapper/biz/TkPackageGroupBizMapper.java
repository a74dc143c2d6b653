package com.syrirel.teach.repository.mapper.biz;

/**
 * 题目包全文本转码--组 数据访问层
 *
 */
public interface TkPackageGroupBizMapper{
}
