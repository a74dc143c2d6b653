/*
 * Declares how a paper's applicable areas are written and read back: a save that takes a paper id
 * with a list of area ids, and a list call that returns the stored records for one paper id.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.biz.ExamPaperApplicableAreaBiz;

import java.util.List;

public interface ExamPaperApplicableAreaService {

    RestResponse saveExamPaperApplicableArea(Long paperId, List<Long> applicableAreaIds);

    List<ExamPaperApplicableAreaBiz> listExamPaperApplicableArea(Long paperId);
}
