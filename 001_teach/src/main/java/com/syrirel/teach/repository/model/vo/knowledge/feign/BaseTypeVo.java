/*
 * Pairs a Long code with a name and serves as list entries in QuestionTypeVo and ComboxVO.
 */
package com.syrirel.teach.repository.model.vo.knowledge.feign;

import lombok.Data;

/**
 * 编码与名称
 */
@Data
public class BaseTypeVo {
    private Long code;
    private String name;
}
