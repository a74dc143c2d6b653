package com.syrirel.teach.service;

import com.syrirel.teach.repository.model.request.exam.QuestionDetailRequest;
import com.syrirel.teach.repository.model.vo.exam.QuestionDetailVo;

import java.util.List;

/**
 * 题库调用业务
 */
public interface ExamBusinessFeignService {

    /**
     * 关键字查询题目
     * @param request
     * @return
     */
    List<QuestionDetailVo> getQuestionByKeyword(QuestionDetailRequest request);


    /**
     * 查询题目
     * @param questionNumbers
     * @return
     */
    List<QuestionDetailVo> getQuestionsByQuestionNumbers(List<Long> questionNumbers);

    /**
     * 查询题目详情
     * @param questionNumber
     * @return
     */
    QuestionDetailVo getQuestionDetail(Long questionNumber);
}
