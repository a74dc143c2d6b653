/*
 * Holds one student's score for a subject, its gap to the highest score, the subject identity and
 * SubjectType. It also holds a list of scores tagged by point type, region type and score type.
 */
package com.syrirel.teach.feign.model.res;

import com.syrirel.teach.client.enums.SubjectType;
import java.math.BigDecimal;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentScoreAnalysisRes {
    private BigDecimal diffWithHighest;
    private BigDecimal myScore;
    private List<ScoreInfo> scoreList;
    private SubjectInfo subjectInfo;
    private SubjectType subjectType;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreInfo {
        /**
         * pointTypeEnums and scoreTypeEnums are Integers, not enum types, so no value check
         * happens when they are set.
         */
        private Integer pointTypeEnums;
        private Integer regionType;
        private BigDecimal score;
        private Integer scoreTypeEnums;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectInfo {
        private String subjectCode;
        private String subjectName;
    }
}
