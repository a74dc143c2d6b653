/*
 * Holds two exam-keyed lists: per-subject group counts, and one fill rate per exam. Both carry
 * examId and examName, which are the only link between them, and nothing here requires the two
 * lists to cover the same exams.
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
public class VolunteerFillRateResp {
    private List<VolunteerGroupInfo> volunteerGroupInfoList;
    private List<VolunteerInfo> volunteerInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerGroupInfo {
        private Long examId;
        private String examName;
        /**
         * This is an Integer, so an unset count is null.
         */
        private Integer groupNum;
        private String subjectCode;
        private String subjectName;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerInfo {
        private Long examId;
        private String examName;
        private BigDecimal rate;
    }
}
