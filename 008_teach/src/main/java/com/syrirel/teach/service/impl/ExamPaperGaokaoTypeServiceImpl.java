/*
 * Registers a Spring service for ExamPaperGaokaoTypeBiz records, inheriting all its query and save
 * behavior from the MyBatis-Plus-Join base bound to ExamPaperGaokaoTypeMapper.
 */
package com.syrirel.teach.service.impl;

import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.ExamPaperGaokaoTypeMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeBiz;
import com.syrirel.teach.service.ExamPaperGaokaoTypeService;

import org.springframework.stereotype.Service;

@Service
public class ExamPaperGaokaoTypeServiceImpl extends MPJBaseServiceImpl<ExamPaperGaokaoTypeMapper, ExamPaperGaokaoTypeBiz> implements ExamPaperGaokaoTypeService {
}
