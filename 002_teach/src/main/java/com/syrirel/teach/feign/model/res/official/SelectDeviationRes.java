/*
 * Holds one response for an official code. It carries a list of exam-and-subject entries, and each
 * entry carries its own list of segments that pair a person count with a start value. Lombok
 * generates accessors, builders and both constructors at every nesting level.
 */
package com.syrirel.teach.feign.model.res.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectDeviationRes {
    private String officialCode;
    private List<SelectVo> selectVoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SelectVo {
        private Long examId;
        private String examName;
        private List<ScoreSegmentVo> segmentList;
        private String subjectCode;
        private String subjectName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreSegmentVo {
            private Long persons;
            private Long start;
        }
    }
}
