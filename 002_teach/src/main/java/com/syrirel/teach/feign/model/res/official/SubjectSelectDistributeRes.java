/*
 * Describes how persons split over subject choice types for an official code. Each DistributeVo
 * gives a count and a rate for one subjectChooseType, while totalPersons and totalRate give the
 * overall figures.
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
public class SubjectSelectDistributeRes {
    private List<DistributeVo> distributeVos;
    private String officialCode;
    private Long totalPersons;
    private BigDecimal totalRate;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DistributeVo {
        private Long persons;
        private BigDecimal rate;
        private Integer subjectChooseType;
    }
}
