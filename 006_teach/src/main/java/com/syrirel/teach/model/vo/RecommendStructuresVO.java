/*
 * Describes one recommended structure: its question number, question detail, structure id, and
 * whether it has been tagged.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class RecommendStructuresVO {
    /**
     * Fixes the serialized key as "questionNo".
     */
    @JsonProperty(value = "questionNo")
    private Integer questionNo;

    private TikuQuestionDetailVO tikuQuestionDetailVO;

    private Long recommendStructureId;

    /**
     * 是否已打标签
     */
    private Boolean taggingState;
}
