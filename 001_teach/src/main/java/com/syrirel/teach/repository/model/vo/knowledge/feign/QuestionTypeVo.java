/*
 * Groups the question type entries listed under one subject id.
 */
package com.syrirel.teach.repository.model.vo.knowledge.feign;

import java.util.List;

import lombok.Data;

/**
 * 学科下的题型
 */
@Data
public class QuestionTypeVo {
    private Long subjectId;
    private List<BaseTypeVo> dataList;
}
