/*
 * Holds two lists for comparing exams. One list gives a studentNum and rate for each exam and
 * volunteerName, and the other gives a rate for each exam and subjectType. Both item types carry
 * examId and examName, so entries from either list can be matched by exam.
 */
package com.syrirel.teach.feign.model.res.official;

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
public class VolunteerDistributeResp {
    private List<ChooseSubTypeProportion> chooseSubTypeProportionList;
    private List<PhysicsHistoryRate> physicsHistoryRateList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ChooseSubTypeProportion {
        private Long examId;
        private String examName;
        private BigDecimal rate;
        private Integer studentNum;
        private String volunteerName;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PhysicsHistoryRate {
        private Long examId;
        private String examName;
        private BigDecimal rate;
        private String subjectType;
    }
}
