/*
 * Carries a list declared as List<Object> for one officialCode. It also declares a nested
 * SelectApiVo type that groups a subject's score segments, each segment being a start value with a
 * persons count.
 */
package com.syrirel.teach.client.model.res.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectDeviationApiRes {
    private String officialCode;
    /**
     * Elements come back as Object, so code that reads them must cast them to whatever concrete
     * type was stored.
     */
    private List<Object> selectVoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SelectApiVo {
        private Long examId;
        private String examName;
        private List<ScoreSegmentApiVo> segmentList;
        private String subjectCode;
        private String subjectName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreSegmentApiVo {
            private Long persons;
            private Long start;
        }
    }
}
