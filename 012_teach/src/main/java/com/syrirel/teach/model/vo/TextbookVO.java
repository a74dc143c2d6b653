/*
 * Describes a textbook by its string name and code, the subject it belongs to, and its list of
 * volumes. The field initializer starts volumes as an empty ArrayList, so a new instance
 * serializes it to Jackson as [] unless setVolumes replaces it; @Data supplies accessors, equals
 * and hashCode over every field.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据科目编码查询教材返回参数
 */
@Data
public class TextbookVO {

    /**
     * 教材名称
     */
    @JsonProperty(value = "textbookName")
    private String textbookName;

    /**
     * 教材编码
     */
    @JsonProperty(value = "textbookCode")
    private String textbookCode;

    /**
     * 科目编码
     */
    @JsonProperty(value ="subjectCode")
    private String subjectCode;

    /**
     * 科目名称
     */
    @JsonProperty(value ="subjectName")
    private String subjectName;

    /**
     * 册信息
     */
    private List<VolumeDTO> volumes = new ArrayList<>();


    /**
     * One volume's name and string code; entries keep their insertion order in the parent's
     * volumes list.
     */
    @Data
    public static class VolumeDTO {

        /**
         * 册名称
         */
        @JsonProperty(value = "volumeName")
        private String volumeName;

        /**
         * 册编码
         */
        @JsonProperty(value = "volumeCode")
        private String volumeCode;
    }
}
