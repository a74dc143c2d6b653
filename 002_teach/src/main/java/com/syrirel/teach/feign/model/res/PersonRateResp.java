/*
 * Paged per-class, per-subject rows, each carrying an examCount and a list of RankInfo entries.
 * Paging sits on the outer object as current, pageSize and total.
 */
package com.syrirel.teach.feign.model.res;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PersonRateResp {
    private Integer current;
    private Integer pageSize;
    private List<PersonRateVo> rateVoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PersonRateVo {
        private Long classCode;
        private String className;
        private Integer examCount;
        private List<RankInfo> rankInfoList;
        private Long subjectCode;
        private String subjectName;

        @Data
        @SuperBuilder
        @NoArgsConstructor
        public static class RankInfo extends SegmentVo {
        }
    }
}
