/*
 * Has the same fields as QuestionContentRequest, but the two are separate types.
 */
package com.syrirel.vo;

import lombok.Data;

/**
 * 题目内容
 */
@Data
public class QuestionContentVO {
    private String content;
    private String contentText;
    private String contentTypeCode;
    private Boolean pictureFlag;
    private String audioUrl;
}
