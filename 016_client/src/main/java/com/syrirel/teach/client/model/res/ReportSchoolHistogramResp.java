/*
 * Holds the same histogram bar list as ReportSchoolHistogramApiResp under a separate class, so
 * converting between them means copying each bar's start score, end score and examinee count.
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
public class ReportSchoolHistogramResp {
    private List<ReportSchoolHistogramVo> reportSchoolHistogramList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ReportSchoolHistogramVo {
        private BigDecimal endScore;
        private Integer examineeCount;
        private BigDecimal startScore;
    }
}
