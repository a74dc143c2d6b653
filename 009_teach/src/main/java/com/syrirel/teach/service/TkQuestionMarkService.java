/*
 * Declares the question-marking operations. These read question status records and page and count
 * questions awaiting marks, as well as the caller's own marks, for single questions and for
 * packages. They also save marks, user-question links and status info, and fetch the next question
 * to mark after a given one.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.dto.mark.AddQuestionMarkDto;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.dto.question.QuestionStatusDto;
import com.syrirel.teach.repository.model.vo.mark.PackageQuestionMarkListVo;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkDetailVo;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkListVo;

import java.util.List;

/**
 * 题目标注
 */
public interface TkQuestionMarkService {

    /**
     * Looks up by the status record's own id; getByQuestionId looks up by the question id instead.
     */
    TkQuestionStatus getById(Long id);

    TkQuestionStatus getByQuestionId(Long questionId);

    List<TkQuestionStatus> queryList();

    Integer queryCount(QuestionMarkDto dto);

    PagerResult<QuestionMarkListVo> getQuestionMarkPage(QuestionMarkDto dto);

    PagerResult<QuestionMarkListVo> getMyMarkPage(QuestionMarkDto dto);

    Integer getMyMarkCount(QuestionMarkDto dto);

    Boolean addQuestionMark(AddQuestionMarkDto dto);

    void saveMark(AddQuestionMarkDto.QuestionMark questionMark);

    /**
     * Records a link between a user and a question number, tagged with an integer type.
     */
    void saveQuestionUserRelate(Long userId, Integer type, Long questionNumber);

    void saveQuestionStatusInfo(QuestionStatusDto dto);

    List<QuestionMarkDetailVo> getQuestionMarkDetail(Long questionNumber);

    TkQuestion getNextMarkQuestion(Long questionNumber);

    PagerResult<PackageQuestionMarkListVo> getQuestionPackageMarkPage(QuestionMarkDto questionMarkDto);

    PagerResult<PackageQuestionMarkListVo> getMyPackageMarkPage(QuestionMarkDto questionMarkDto);

    /**
     * A second variant of saveQuestionStatusInfo that takes the same QuestionStatusDto.
     */
    void saveQuestionStatusInfoV2(QuestionStatusDto questionStatusDto);
}
