/*
 * Holds one question's detail, its number among a total, a recommended number, and the ids of the
 * previous and next questions.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class QuestionPreNextVO {

    private Integer total;

    private Integer questionNo;

    private Integer recommendQuestionNo;

    private Long preQuestionId;

    private Long nextQuestionId;

    /**
     * 题目信息
     */
    private TikuQuestionDetailVO tikuQuestionDetailVO;

}
