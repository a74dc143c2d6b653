/*
 * Data holder wrapping a list of score ranges, each with a start score, an end score and an
 * examinee count; no ordering between startScore and endScore is enforced here.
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
public class GradeDistributionApiResp {
    private List<GradeDistributionInfo> gradeDistributionInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class GradeDistributionInfo {
        private BigDecimal endScore;
        private Integer examineeCount;
        private BigDecimal startScore;
    }
}
