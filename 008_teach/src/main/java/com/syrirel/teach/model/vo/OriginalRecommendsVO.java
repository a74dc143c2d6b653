/*
 * Carries one question slot in a paper: its structure id, question number and question detail,
 * built with the builder or constructors.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 试卷中题型查询结果
 * */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OriginalRecommendsVO {

    private Long recommendStructureId;

    private Integer questionNo;

    private TikuQuestionDetailVO tikuQuestionDetail;

}
