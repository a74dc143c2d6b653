/*
 * Holds one question's tag detail as a tree of Jackson-mapped value objects. The outer class
 * groups the tag sections: estimated difficulty, textbooks, situational material, knowledge,
 * discipline concept, discipline thinking and discipline quality. Each nested static class
 * describes one section or one node type, and four node types nest themselves through child lists
 * to form hierarchies. Lombok @Data supplies accessors, equals, hashCode and toString, so there is
 * no logic or shared state. Most list fields start as an empty ArrayList, so a missing JSON key
 * leaves them empty rather than null.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class QuestionTagDetailVO {
    /**
     * Carries two label trees of the same element type, labelContents and labelContentsV2, which
     * are read and written independently under their own keys.
     */
    @Data
    public static class DisciplineQualityDTO {
        private String labelDimension;
        @JsonProperty("labelNameList")
        private List<LabelNameListDTO> labelNameList = new ArrayList<>();
        @JsonProperty("labelContents")
        private List<QuestionTagDetailVO.LabelContentsDTO> labelContents = new ArrayList<>();
        @JsonProperty("labelContentsV2")
        private List<LabelContentsDTO> labelContentsV2 = new ArrayList<>();
    }

    /**
     * Uses the selectable node type for labelContents so each option carries an isSelected flag;
     * the two Double fields have no default and stay null when their keys are absent.
     */
    @Data
    public static class EstimatedDifficultyDTO {
        private String labelDimension;
        @JsonProperty("correctionOfExperience")
        private Double correctionOfExperience;
        @JsonProperty("labelNameList")
        private List<LabelNameListDTO> labelNameList = new ArrayList<>();
        @JsonProperty("labelContents")
        private List<QuestionTagDetailVO.LabelContentsSelectedDTO> labelContents = new ArrayList<>();
        @JsonProperty("pointEstimation")
        private Double pointEstimation;
    }

    /**
     * Self-referencing node whose nesting depth is bounded only by the data; the generated equals,
     * hashCode and toString walk the whole subtree.
     */
    @Data
    public static class KnowledgeContentsDTO {
        @JsonProperty("childKnowledgeList")
        private List<KnowledgeContentsDTO> childKnowledgeList = new ArrayList<>();//递归目录 空表示没有子级
        @JsonProperty("knowledgeContentName")
        private String knowledgeContentName;
        @JsonProperty("knowledgeContentId")
        private Long knowledgeContentId;//知识点ID

        private Integer version;
    }

    @Data
    public static class KnowledgeNameListDTO {
        @JsonProperty("knowledgeName")
        private String knowledgeName;
        @JsonProperty("knowledgeNameLevel")
        private Integer knowledgeNameLevel;
    }

    /**
     * Plain label tree node without a selection flag; a leaf has an empty childLabelList.
     */
    @Data
    public static class LabelContentsDTO {

        @JsonProperty("labelContentName")
        private String labelContentName;
        @JsonProperty("labelContentId")
        private Long labelContentId;
        private Integer version;
        @JsonProperty("childLabelList")
        private List<LabelContentsDTO> childLabelList = new ArrayList<>();
    }

    @Data
    public static class LabelContentsSelectedDTO {
        @JsonProperty("labelContentName")
        private String labelContentName;
        @JsonProperty("labelContentId")
        private Long labelContentId;
        private Integer version;
        /**
         * Defaults to 0, so a node built in code or read without this key reports 0 instead of
         * null, while an explicit JSON null still sets null because the type is boxed.
         */
        @JsonProperty("isSelected")
        private Short isSelected = 0;
        @JsonProperty("childLabelList")
        private List<LabelContentsSelectedDTO> childLabelList = new ArrayList<>();
    }

    @Data
    public static class KnowledgeDTO {
        @JsonProperty("knowledgeNameList")
        private List<KnowledgeNameListDTO> knowledgeNameList = new ArrayList<>();
        @JsonProperty("knowledgeContents")
        private List<KnowledgeContentsDTO> knowledgeContents = new ArrayList<>();
    }

    /**
     * Self-referencing node that nests through childTextbookUnitChapterSections; an empty list
     * marks a leaf.
     */
    @Data
    public static class TextbookUnitChapterSectionsDTO {
        @JsonProperty("unitChapterSectionId")
        private Long unitChapterSectionId;
        @JsonProperty("name")
        private String name;
        private Integer version;
        @JsonProperty("childTextbookUnitChapterSections")
        private List<TextbookUnitChapterSectionsDTO> childTextbookUnitChapterSections = new ArrayList<>();
    }

    @Data
    public static class TextbookNameListDTO {

        @JsonProperty("textbookName")
        private String textbookName;
        @JsonProperty("textbookNameLevel")
        private Integer textbookNameLevel;
    }

    @Data
    public static class TextbookDTO {

        @JsonProperty("categoryName")
        private String categoryName;
        @JsonProperty("versionName")
        private String versionName;
        @JsonProperty("textbookNameList")
        private List<TextbookNameListDTO> textbookNameList = new ArrayList<>();
        @JsonProperty("textbookUnitChapterSections")
        private List<TextbookUnitChapterSectionsDTO> textbookUnitChapterSections = new ArrayList<>();
        @JsonProperty("versionCode")
        private Long versionCode;
        @JsonProperty("categoryCode")
        private Long categoryCode;
        private Long textbookId;
    }

    @JsonProperty("estimatedDifficulty")
    private QuestionTagDetailVO.EstimatedDifficultyDTO estimatedDifficulty;
    /**
     * Unlike the nested lists, this field has no initializer and is null when the key is absent,
     * so readers must check for null.
     */
    private List<QuestionTagDetailVO.TextbookDTO> textbooks;
    @JsonProperty("situationalMaterial")
    private QuestionTagDetailVO.SituationalMaterialDTO situationalMaterial;
    @JsonProperty("knowledge")
    private QuestionTagDetailVO.KnowledgeDTO knowledge;
    /**
     * Both this field and disciplineThinking use the same type, so the two sections share one JSON
     * shape.
     */
    private QuestionTagDetailVO.DisciplineConceptDTO disciplineConcept;
    private QuestionTagDetailVO.DisciplineConceptDTO disciplineThinking;
    @JsonProperty("disciplineQuality")
    private QuestionTagDetailVO.DisciplineQualityDTO disciplineQuality;

    @Data
    public static class DisciplineConceptDTO {

        private String labelDimension;
        private List<QuestionTagDetailVO.LabelContentsSelectedDTO> labelContents = new ArrayList<>();
    }

    @Data
    public static class SituationalMaterialDTO {

        private String labelDimension;
        /**
         * Has no initializer, unlike the list of the same name in DisciplineQualityDTO, so it may
         * be null.
         */
        @JsonProperty("labelNameList")
        private List<LabelNameListDTO> labelNameList;
        @JsonProperty("labelContents")
        private List<QuestionTagDetailVO.LabelContentsDTO> labelContents = new ArrayList<>();
    }
}
