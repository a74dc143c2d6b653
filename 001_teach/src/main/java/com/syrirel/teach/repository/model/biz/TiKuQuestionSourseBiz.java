/*
 * Lombok-generated data holder for one question-source dictionary entry.
 */
package com.syrirel.teach.repository.model.biz;

import lombok.Data;

/**
 * 题库管理 - 试题来源响应参数
 *
 *
 */
@Data
public class TiKuQuestionSourseBiz {

    private Long code;

    private String dictionaryName;

    private Integer dictionaryType;
}
