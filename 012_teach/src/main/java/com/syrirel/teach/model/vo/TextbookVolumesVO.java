/*
 * Gives a textbook's volumes under a Long textbook code, so Jackson writes both codes as JSON
 * numbers, not as the strings that TextbookVO uses. Because of @Builder.Default, a builder that
 * skips volumes still yields an empty list.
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
 * 根据教材编码查询册信息返回参数
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TextbookVolumesVO {

    /**
     * 教材编码
     */
    @JsonProperty(value = "textbookCode")
    private Long textbookCode;

    /**
     * 册信息
     */
    @JsonProperty(value = "volumes")
    @Builder.Default
    private List<VolumesDTO> volumes=new ArrayList<>();


    /**
     * One volume's Long code and name, built through its own builder before being added to the
     * parent's list.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class VolumesDTO {

        /**
         * 册编码
         */
        @JsonProperty(value = "volumeCode")
        private Long volumeCode;

        /**
         * 册名称
         */
        @JsonProperty(value = "volumeName")
        private String volumeName;

    }

}
