package com.syrirel.teacher.model.question.request;

import java.util.List;

import lombok.Data;

/**
 * 批量修改题库试题（011 /feign/question/update/list 的请求体）
 */
@Data
public class QuestionListAddRequest {

    private List<QuestionAddRequest> addRequestList;

}
