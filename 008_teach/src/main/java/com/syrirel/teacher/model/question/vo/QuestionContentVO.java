package com.syrirel.teacher.model.question.vo;

import lombok.Data;

/**
 * 试题内容（题干、答案、解析等）
 */
@Data
public class QuestionContentVO {

    private Integer contentType;

    private String content;

    private String contentText;

}
