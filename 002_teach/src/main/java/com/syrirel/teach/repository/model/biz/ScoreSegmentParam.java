/*
 * Filter built with the Lombok builder or with setters. Eight of its fields share name and type
 * with fields of AdsSingleOnScaleSubjectInfo; regionCode has no counterpart there.
 */
package com.syrirel.teach.repository.model.biz;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ScoreSegmentParam {
    private String areaCode;
    private String classCode;
    private Integer classType;
    private Long examId;
    private Integer examMode;
    private Boolean isComprehensiveScore;
    private Integer regionCode;
    private Long schoolCode;
    private String subjectCode;
}
