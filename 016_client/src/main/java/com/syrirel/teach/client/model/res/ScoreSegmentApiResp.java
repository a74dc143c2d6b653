/*
 * Data holder for a paged segment result with an untyped segmentVoList. ScoreSegmentApiVo
 * describes one class-and-subject record that holds a typed list of SegmentApiInfo title, count
 * and rate entries.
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
public class ScoreSegmentApiResp {
    private Integer current;
    private Integer pageSize;
    /**
     * Typed as List<Object> even though ScoreSegmentApiVo is nested below, so elements need a
     * check and cast before use.
     */
    private List<Object> segmentVoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreSegmentApiVo {
        private Long classCode;
        private String className;
        private Integer examCount;
        private List<SegmentApiInfo> segmentApiInfoList;
        private Long subjectCode;
        private String subjectName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SegmentApiInfo {
            private Long count;
            private BigDecimal rate;
            private String title;
        }
    }
}
