/*
 * Request body for saving or updating an exam paper's structure: a paper id plus a list of
 * top-level questions, each of which may hold sub-questions. Jackson fills the fields from JSON
 * keys. validateParam checks the paper id, then whether the list is empty, then each question in
 * order, and finally whether question numbers are unique across the list. It returns the first
 * failing message, or an empty Optional when every check passes.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SaveOrUpdateExamPaperStructureReq extends AbstractRequest {

    /**
     * 试卷id
     */
    @JsonProperty(value = "paperId")
    private Long paperId;

    /**
     * Starts at 1 for instances made through the no-argument constructor, which is the path
     * Jackson uses.
     */
    private Byte originalType = 1;

    @JsonProperty(value = "examPaperStructures")
    private List<ExamPaperStructuresDTO> examPaperStructures = new ArrayList<>();

    /**
     * 校验参数
     */
    @Override
    public Optional<String> validateParam() {
        if (paperId == null) {
            return Optional.of("\u4e1a\u52a1\u5f02\u5e38\uff0c\u8bd5\u5377id\u4e3a\u7a7a\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
        }
        // Both null and an empty list fail here, so the loop below never runs on a null list.
        if (CollectionUtils.isEmpty(examPaperStructures)) {
            return Optional.of("\u8bf7\u65b0\u589e\u8bd5\u5377\u7ed3\u6784");
        }

        for (ExamPaperStructuresDTO examPaperStructure : examPaperStructures) {
            // Null, zero or negative numbers are rejected here.
            if ((examPaperStructure.getQuestionNo() == null || examPaperStructure.getQuestionNo() <= 0)) {
                return Optional.of("\u8bf7\u8f93\u5165\u5927\u4e8e0\u7684\u6574\u6570");
            }

            if (StringUtils.isBlank(examPaperStructure.getSubjectCode())) {
                return Optional.of("\u5b66\u79d1\u4e0d\u80fd\u4e3a\u7a7a");
            }

            // A question with no sub-questions skips the sub-number check but still takes part in
            // the question-number check after the loop.
            if (CollectionUtils.isEmpty(examPaperStructure.getExamPaperStructureSubs())) {
                continue;
            }

            // toMap throws on duplicate keys, which marks a repeated sub-question number
            try {
                // For sub-questions numbered 1, 2, 2, the second 2 makes toMap throw. The message
                // then names the parent question number. toMap also throws on a null value, so a
                // sub-question with no compositeNo reaches the same catch.
                examPaperStructure.getExamPaperStructureSubs().stream().collect(Collectors.toMap(ExamPaperStructureSubsDTO::getCompositeNo, ExamPaperStructureSubsDTO::getCompositeNo));
            } catch (Exception e) {
                return Optional.of("\u5927\u9898\u3010" + examPaperStructure.getQuestionNo() + "\u3011\u7684\u5c0f\u9898\u9898\u53f7\u91cd\u590d");
            }

        }

        try {
            // This runs only after every question has passed the loop, so no questionNo is null
            // here. For example, questions numbered 1, 2, 1 fail with the duplicate message.
            examPaperStructures.stream().collect(Collectors.toMap(ExamPaperStructuresDTO::getQuestionNo, ExamPaperStructuresDTO::getQuestionNo));
        } catch (Exception e) {
            return Optional.of("\u9898\u53f7\u91cd\u590d");
        }

        return Optional.empty();
    }

    @Builder
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamPaperStructuresDTO {
        @JsonProperty(value = "questionNo")
        private Integer questionNo;

        @JsonProperty(value = "subjectCode")
        private String subjectCode;

        @JsonProperty(value = "questionTypeCode")
        private String questionTypeCode;

        @JsonProperty(value = "score")
        private Double score;
        /**
         * Ignored by Jackson in both directions, so a request body can never set it.
         */
        @JsonIgnore
        private Long parentStructureId;

        /**
         * May be null or empty, and validation treats both as having no sub-questions.
         */
        private List<ExamPaperStructureSubsDTO> examPaperStructureSubs;

        /**
         * 纯选择的配置
         */
        private String electiveValue;
    }

    @Builder
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamPaperStructureSubsDTO {
        private Integer compositeNo;

        private String questionTypeCode;

        private Double score;
    }
}
