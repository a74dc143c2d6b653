/*
 * Response listing score bands, each bounded by a BigDecimal startScore and endScore, with the
 * examineeCount for that band.
 */
package com.syrirel.teach.feign.model.res;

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
public class GradeDistributionResp {
    private List<GradeDistributionInfo> gradeDistributionInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class GradeDistributionInfo {
        private BigDecimal startScore;
        private BigDecimal endScore;
        private Integer examineeCount;
    }
}
