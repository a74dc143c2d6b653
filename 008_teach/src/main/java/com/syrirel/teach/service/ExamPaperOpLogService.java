package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.biz.ExamPaperOpLogBiz;

/**
 * <p>
 * 卷子操作日志 服务类
 * </p>
 */
public interface ExamPaperOpLogService extends MPJBaseService<ExamPaperOpLogBiz> {

    /**
     * userAccount and opRecordId are both Long, so swapping them at a call site still
     * compiles.
     */
    RestResponse savePaperOpLog(Long paperId, String opType, String opName, Long userAccount, Long opRecordId, String modifyRange);

}
