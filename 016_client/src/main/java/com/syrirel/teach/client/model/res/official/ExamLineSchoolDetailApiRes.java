/*
 * Pages per-school line results for one exam: the paging numbers and examId sit beside
 * detailInfoList, and each school row holds counts, rates and a scoreLine.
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
public class ExamLineSchoolDetailApiRes {
    private Integer current;
    private List<SchoolOnlineDetailApiInfo> detailInfoList;
    private Long examId;
    /**
     * officialCode is a Long here, while the other responses in this package type it as a String,
     * so values cannot be copied between them without conversion.
     */
    private Long officialCode;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SchoolOnlineDetailApiInfo {
        private Long criticalOnlinePersons;
        private BigDecimal criticalOnlineRate;
        /**
         * The critical points are Strings here but BigDecimal in ExamLineDetailApiRes, so code
         * that moves values between the two must convert them.
         */
        private String criticalPointDown;
        private String criticalPointUp;
        private Long onlinePersons;
        private BigDecimal onlineRate;
        private String onlineType;
        private Long schoolCode;
        private String schoolName;
        private BigDecimal scoreLine;
    }
}
