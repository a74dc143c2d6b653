/*
 * Data holder for a paged rate result: paging counters plus an untyped rateVoList. PersonRateApiVo
 * and its RankApiInfo entries describe one class-and-subject record and its titled rates and
 * counts.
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
public class PersonRateApiResp {
    private Integer current;
    private Integer pageSize;
    /**
     * Typed as List<Object>, so elements must be checked and cast before being read as
     * PersonRateApiVo.
     */
    private List<Object> rateVoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PersonRateApiVo {
        private Long classCode;
        private String className;
        private Integer examCount;
        private List<RankApiInfo> rankApiInfoList;
        private Long subjectCode;
        private String subjectName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class RankApiInfo {
            private BigDecimal rate;
            private String title;
            private Long totalCount;
        }
    }
}
