package com.syrirel.teach.service.impl;

import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.ExamPaperFileMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;
import com.syrirel.teach.service.ExamPaperFileService;

import org.springframework.stereotype.Service;

/**
 * 文件表 服务实现类
 */
@Service
public class ExamPaperFileServiceImpl extends MPJBaseServiceImpl<ExamPaperFileMapper, ExamPaperFileBiz> implements ExamPaperFileService {
}
