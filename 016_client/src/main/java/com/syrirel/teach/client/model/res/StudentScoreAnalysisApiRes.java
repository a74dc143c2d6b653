/*
 * Data holder for one student's score analysis in a subject: the student's own score,
 * diffWithHighest, a SubjectType value, and a list of scores tagged by integer regionType,
 * pointTypeEnums and scoreTypeEnums.
 */
package com.syrirel.teach.client.model.res;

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
public class StudentScoreAnalysisApiRes {
    private BigDecimal diffWithHighest;
    private BigDecimal myScore;
    private List<ScoreApiInfo> scoreList;
    private SubjectApiInfo subjectInfo;
    private SubjectType subjectType;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreApiInfo {
        /**
         * Despite their names, pointTypeEnums and scoreTypeEnums are plain Integer codes rather
         * than enum types, so no compile-time check limits their values.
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
    public static class SubjectApiInfo {
        private String subjectCode;
        private String subjectName;
    }
}
