/*
 * Data holder wrapping a list of average scores keyed by a string subject code and name; Lombok
 * generates accessors, equals, hashCode, toString, a builder and both constructors.
 */
package com.syrirel.teach.client.model.res;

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
public class ReportGradeDirectorApiResp {
    private List<GradeAverageScoreVo> averageScoreList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class GradeAverageScoreVo {
        private BigDecimal avgScore;
        private String subjectCode;
        private String subjectName;
    }
}
