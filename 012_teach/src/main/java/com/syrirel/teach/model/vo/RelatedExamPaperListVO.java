/*
 * Carries one related exam paper's id with its grade, paper, xueduanName and kemuName values for
 * JSON output.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class RelatedExamPaperListVO {

    @JsonProperty("gradeName")
    private String gradeName;

    @JsonProperty("examPaperName")
    private String examPaperName;

    @JsonProperty("xueduanName")
    private String xueduanName;

    @JsonProperty("kemuName")
    private String kemuName;

    @JsonProperty("paperId")
    private Long paperId;
}
