/*
 * Returns recommended question groups to the caller as a state byte plus a list of paper
 * structures. Each structure pairs a question number and question detail with its own list of
 * recommended question details, plus its structure id and required or elective setting. Both lists
 * start empty rather than null.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 推荐题组返回对象
 */
@Data
public class ExamPaperStructureRecommendsVO {

    /**
     * 更新状态
     */
    private Byte lutiState;

    /**
     * Fixes the JSON key to match the field name; an empty list serializes as an empty array.
     */
    @JsonProperty("paperStructures")
    private List<PaperStructuresVO> paperStructures = new ArrayList<>();

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class PaperStructuresVO{
        @JsonProperty("questionNo")
        private Integer questionNo;

        /**
         * 题目详情
         */
        private QuestionDetailResponseV2VO questionDetailResponseV2VO;

        /**
         * 结构id
         */
        private Long structureId;

        /**
         * 必选/选做
         */
        private Byte electiveOrRequired;

        /**
         * 选做的后台数据
         */
        private String electiveValue;

        /**
         * Recommended question details for this structure.
         */
        private List<QuestionDetailResponseV2VO> recommendPaperStructures = new ArrayList<>();
    }
}
