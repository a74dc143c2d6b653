package com.syrirel.teach.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditRejectedTypeBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * 退回类型 Mapper 接口
 *
 */
@Mapper
public interface ExamPaperAuditRejectedTypeMapper extends BaseMapper<ExamPaperAuditRejectedTypeBiz> {

}
