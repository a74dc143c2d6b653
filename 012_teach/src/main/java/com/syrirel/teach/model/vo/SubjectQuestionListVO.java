/*
 * Describes one subject by code and name, together with its question types held in a map. Lombok
 * generates accessors, constructors and a builder. With @Builder.Default, a builder that never
 * sets questionTypeMap still produces an empty HashMap rather than null.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.HashMap;
import java.util.Map;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SubjectQuestionListVO {

    /**
     * 科目编码
     */
    @JsonProperty(value = "subjectCode")
    private String subjectCode;

    /**
     * 科目名称
     */
    @JsonProperty(value = "subjectName")
    private String subjectName;

    /**
     * 题型编码-题型名称映射
     */
    @Builder.Default
    private Map<String, QuestionTypDTO> questionTypeMap = new HashMap<>();

    /**
     * Holds one question type's code and name, and serves as the value type of the enclosing
     * questionTypeMap.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class QuestionTypDTO {

        /**
         * 题型编码
         */
        private String questionTypeCode;

        /**
         * 题型名称
         */
        private String questionTypeName;
    }
}
