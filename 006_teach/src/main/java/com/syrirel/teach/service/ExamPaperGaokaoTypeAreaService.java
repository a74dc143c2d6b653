/*
 * Declares a lookup of gaokao type area list entries filtered by an Integer type, and a name
 * lookup for a single Long gaokao type.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.ExamPaperGaokaoTypeAreaListVO;

import java.util.List;

public interface ExamPaperGaokaoTypeAreaService {
    /**
     * 高考类型地区列表
     *
     * @param type
     * @return
     */
    RestResponse<List<ExamPaperGaokaoTypeAreaListVO>> listExamPaperGaokaoTypeArea(Integer type);

    String getGaokaoTypeName(Long gaokaoType);
}
