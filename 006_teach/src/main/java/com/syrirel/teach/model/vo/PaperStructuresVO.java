/*
 * Carries one paper-structure entry for JSON output: its question number, question detail,
 * structure id, elective or required flag, tagging state and a list of recommended structures.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class PaperStructuresVO {
    /**
     * Pins the JSON key to "questionNo" whatever naming strategy the mapper applies.
     */
    @JsonProperty(value = "questionNo")
    private Integer questionNo;

    /**
     * 题目信息
     */
    private TikuQuestionDetailVO tikuQuestionDetailVO;

    private Long structureId;

    /**
     * 1 选考 2 必考
     */
    private Byte electiveOrRequired;

    private String electiveValue;

    /**
     * 是否推荐结构
     * 1->推荐 0->非推荐
     */
    private Byte examPaperStructureRecommend;

    /**
     * 是否已打标签
     */
    private Boolean taggingState;

    /**
     * 分配类型为推荐的>0个
     */
    List<RecommendStructuresVO> recommendStructures;

    {
        // Every new instance starts as non-recommended (0) until a setter changes it.
        examPaperStructureRecommend = 0;
    }
}
