/*
 * Declares the operation log of a paper: a list call for one paper id, and a save that records who
 * acted, on which paper and with which operation type.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.PaperOpLogListVO;

import java.util.List;

public interface ExamPaperOpLogService {
    RestResponse<List<PaperOpLogListVO>> listPaperOpLogs(Long paperId);


    /**
     * The arguments are all positional, and several are Strings or Longs next to each other, so a
     * swapped userName and schoolName, or paperId and opType, still compiles.
     */
    RestResponse savePaperOpLog(Long userId, String userName, String schoolName, Long paperId, Long opType, String taskNo);


}
