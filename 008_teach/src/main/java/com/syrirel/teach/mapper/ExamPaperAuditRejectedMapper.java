package com.syrirel.teach.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditSubjectBiz;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 试卷审核流程固定步骤（语法试卷） Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ExamPaperAuditRejectedMapper extends BaseMapper<ExamPaperAuditSubjectBiz> {

}
