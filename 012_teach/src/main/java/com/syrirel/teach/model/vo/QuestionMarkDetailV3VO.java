/*
 * Extends the inherited marking detail with grading progress, current and recommended question
 * numbers, and previous and next question ids.
 */
package com.syrirel.teach.model.vo;

import com.syrirel.teach.repository.model.vo.mark.QuestionMarkDetailV2Vo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashCode compare only the five fields declared here and ignore inherited ones.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QuestionMarkDetailV3VO extends QuestionMarkDetailV2Vo {

    //当前批阅进度
    private Integer total;
    //当前正在批阅第几题
    private Integer questionNo;
    //推荐正在批阅第几题
    private Integer recommendQuestionNo;
    //当前试题上一题Id
    private Long preQuestionId;
    //当前试题下一题Id
    private Long nextQuestionId;

}
