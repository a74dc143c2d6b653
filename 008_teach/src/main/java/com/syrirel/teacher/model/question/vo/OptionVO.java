package com.syrirel.teacher.model.question.vo;

import lombok.Data;

/**
 * 试题选项
 */
@Data
public class OptionVO {

    private String optionValue;

    private String content;

    private String contentText;

    private Integer correctFlag;

    private Integer pictureFlag;

}
