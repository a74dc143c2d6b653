/*
 * Holds one question's detail plus the id, subject code and type code of the next question.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class QuestionDetailV2VO {

    /**
     * 题目信息
     */
    private TikuQuestionDetailVO tikuQuestionDetailVO;

    private Long nextQuestionId;

    private String nextSubjectCode;

    private String nextQuestionTypeCode;
}
