/*
 * Declares the textbook links of a paper: listing textbooks by kaoshiType and kemu codes, listing
 * the volumes of one textbook, saving a paper's textbook choices, and reading them back by paper
 * id.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;
import com.syrirel.teach.model.vo.PaperTextbooksVO;
import com.syrirel.teach.model.vo.TextbookVO;
import com.syrirel.teach.model.vo.TextbookVolumesVO;

import java.util.List;
import java.util.Map;

public interface ExamPaperTextbookService {
    RestResponse<List<PaperTextbooksVO>> listPaperTextbooksVOs(String kaoshiType, List<String> kemuCodes);

    TextbookVolumesVO listVolume(Long textBookId);

    /**
     * Takes two separate kemu codes and a typeNumbers map together with the paper's textbook list,
     * and here the userId is a String, not a Long.
     */
    RestResponse saveExamPaperTextbooks(Long paperId, List<PaperTextbooksDTO> paperTextbooks, Map<String, Object> typeNumbers, String kemuCode1, String kemuCode2, String userId);

    List<TextbookVO> listExamPaperTextbooks(Long paperId);
}
