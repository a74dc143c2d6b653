/*
 * Response for one official code listing score-line results per exam. Each row gives the
 * scoreLine, the onlinePersons count and onlineRate, and a critical band between criticalPointDown
 * and criticalPointUp with its own person count and rate. onlineType and examMode are integer
 * codes.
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
public class ExamLineDetailResp {
    private String officialCode;
    private List<UpLineInfo> upLineInfos;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class UpLineInfo {
        private Long criticalOnlinePersons;
        private BigDecimal criticalOnlineRate;
        private BigDecimal criticalPointDown;
        private BigDecimal criticalPointUp;
        private Long examId;
        private Integer examMode;
        private String examName;
        private Long onlinePersons;
        private BigDecimal onlineRate;
        private Integer onlineType;
        private BigDecimal scoreLine;
    }
}
