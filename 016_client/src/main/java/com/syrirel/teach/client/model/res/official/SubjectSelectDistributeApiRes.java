/*
 * For one officialCode, pairs a totalRate and totalPersons with a list of distribution rows, each
 * holding a persons count and a rate keyed by an Integer subjectChooseType.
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
public class SubjectSelectDistributeApiRes {
    private List<DistributeApiVo> distributeApiVos;
    private String officialCode;
    private BigDecimal totalRate;
    private Long totalPersons;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DistributeApiVo {
        private Long persons;
        private BigDecimal rate;
        /**
         * subjectChooseType is a bare Integer, and nothing here restricts its values.
         */
        private Integer subjectChooseType;
    }
}
