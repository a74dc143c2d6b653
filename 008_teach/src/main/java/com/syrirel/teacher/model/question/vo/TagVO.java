package com.syrirel.teacher.model.question.vo;

import lombok.Data;

/**
 * 试题标签（来源等）：编码与名称
 */
@Data
public class TagVO {

    private Long code;

    private String name;

}
