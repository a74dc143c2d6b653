/*
 * Registers a Spring service for ExamPaperGaokaoTypeAreaBiz records whose behavior all comes from
 * the inherited MyBatis-Plus-Join base bound to ExamPaperGaokaoTypeAreaMapper, with no methods of
 * its own.
 */
package com.syrirel.teach.service.impl;

import com.github.yulichang.base.MPJBaseServiceImpl;
import com.syrirel.teach.mapper.ExamPaperGaokaoTypeAreaMapper;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeAreaBiz;
import com.syrirel.teach.service.ExamPaperGaokaoTypeAreaService;

import org.springframework.stereotype.Service;

@Service
public class ExamPaperGaokaoTypeAreaServiceImpl extends MPJBaseServiceImpl<ExamPaperGaokaoTypeAreaMapper, ExamPaperGaokaoTypeAreaBiz> implements ExamPaperGaokaoTypeAreaService {
}
