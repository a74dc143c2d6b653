/*
 * Carries one content part with raw and text forms, a type code, a picture flag and an audio link.
 */
package com.syrirel.teach.repository.model.request;

import lombok.Data;

/**
 * 题目的一段内容（题干、答案、解析……）
 */
@Data
public class QuestionContentRequest {
    private String content;
    private String contentText;
    private String contentTypeCode;
    private Boolean pictureFlag;
    private String audioUrl;
}
