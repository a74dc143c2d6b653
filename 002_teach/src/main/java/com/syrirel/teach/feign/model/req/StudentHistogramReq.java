/*
 * Histogram request for one student's score in one exam, placed within a class, school or area.
 * regionType and the other integer codes set the scope, and the subject is wrapped in
 * SubjectApiInfo.
 */
package com.syrirel.teach.feign.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentHistogramReq {
    private String areaCode;
    private String classCode;
    private Integer classType;
    private Long examId;
    private Integer examMode;
    private Integer regionType;
    private String schoolCode;
    private Integer scoreType;
    private Long studentCode;
    private SubjectApiInfo subjectInfo;
    private Integer subjectType;

    /**
     * A separate type from StudentScoreAnalysisReq.SubjectApiInfo, even though both share the same
     * name and field, so the two cannot be swapped.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectApiInfo {
        private String subjectCode;
    }
}
