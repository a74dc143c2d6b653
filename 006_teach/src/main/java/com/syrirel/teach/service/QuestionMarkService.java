/*
 * Declares question marking: reading question detail as a list or for one question and source
 * type, adding a mark from a DTO, and checking the tagged state of a question. It also covers
 * viewing mark detail by question number.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.model.vo.QuestionMarkDetailV3VO;
import com.syrirel.teach.model.vo.TikuQuestionDetailResponseVO;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.repository.model.dto.mark.AddQuestionMarkDto;

import java.util.List;

import org.springframework.web.bind.annotation.RequestParam;

public interface QuestionMarkService {
    RestResponse<List<TikuQuestionDetailResponseVO>> questionDetailList(Long questionId);

    /**
     * Unlike questionDetailList, this takes an Integer sourceType next to the question id and
     * returns a single detail.
     */
    RestResponse<TikuQuestionDetailResponseVO> questionDetail(Long questionId, Integer sourceType);

    RestResponse<?> addMark(AddQuestionMarkDto addQuestionMarkDto);

    com.syrirel.teach.commons.util.RestResponse<String> tagedQuestion(Long questionId);

     /**
      * Keyed by questionNumber, not questionId, unlike the other methods in this interface.
      */
     com.syrirel.teach.commons.util.RestResponse<QuestionMarkDetailV3VO> viewV2(@RequestParam("questionNumber") Long questionNumber);
}
