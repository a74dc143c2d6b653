/*
 * Holds two per-exam lists: one gives a single BigDecimal rate per exam, the other a groupNum per
 * exam and subject. Both carry examId and examName, so a reader can join them on examId.
 */
package com.syrirel.teach.client.model.res.official;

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
public class VolunteerFillRateApiRes {
    private List<VolunteerApiInfo> volunteerApiInfoList;
    private List<VolunteerGroupApiInfo> volunteerGroupApiInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerApiInfo {
        private Long examId;
        private String examName;
        private BigDecimal rate;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerGroupApiInfo {
        private Long examId;
        private String examName;
        /**
         * groupNum is set as given, and this class enforces no relation between it and the rate
         * list.
         */
        private Integer groupNum;
        private String subjectCode;
        private String subjectName;
    }
}
