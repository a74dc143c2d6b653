/*
 * Request holder for one student's exam, with school, class type, exam mode, score type and
 * subject type codes. The subject code is wrapped in a nested object.
 */
package com.syrirel.teach.client.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentScoreAnalysisApiReq {
    private Integer classType;
    private Long examId;
    private Integer examMode;
    private String schoolCode;
    private Integer scoreType;
    private String studentCode;
    private SubjectApiInfo subjectInfo;
    private Integer subjectType;

    /**
     * Holds only the subject code. It is kept separate from StudentHistogramApiReq's nested type,
     * so the two cannot be used in place of each other.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectApiInfo {
        private String subjectCode;
    }
}
