package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkAreaRelate;

import org.apache.ibatis.annotations.Mapper;

/**
 * 专区关联表，试卷来源是什么专区 数据访问层
 *
 */
@Mapper
public interface TkAreaRelateBizMapper extends MyMapper<TkAreaRelate> {}
