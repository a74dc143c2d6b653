package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkNewLabelRelate;

import org.apache.ibatis.annotations.Mapper;

/**
 * 题库题目与新标签关联表 数据访问层
 */
@Mapper
public interface TkNewLabelRelateBizMapper extends MyMapper<TkNewLabelRelate> {
}
