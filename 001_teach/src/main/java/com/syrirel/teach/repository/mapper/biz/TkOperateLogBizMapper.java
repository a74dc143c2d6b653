/*
 * MyBatis mapper over TkOperateLog. It adds a ContributeDto-filtered query that yields
 * ContributeVo rows and a lookup by question number.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkOperateLog;
import com.syrirel.teach.repository.model.dto.frontPage.ContributeDto;
import com.syrirel.teach.repository.model.vo.frontPage.ContributeVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 操作记录表 数据访问层
 */
@Mapper
public interface TkOperateLogBizMapper extends MyMapper<TkOperateLog> {
    List<ContributeVo> tikuContribute(ContributeDto contributeDto);

    /**
     * Returns a single object, so MyBatis fails this call if the statement yields more than one
     * row.
     */
    TkOperateLog selectByQuestionNumber(Long questionNumber);
}
