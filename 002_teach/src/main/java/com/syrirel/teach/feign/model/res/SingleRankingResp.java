/*
 * Holds a list of per-subject rows, each giving a subject score and rank counts at class, league
 * and school level.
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
public class SingleRankingResp {
    private List<SingleRankingVo> singleRankingVos;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SingleRankingVo {
        /**
         * These are Integers, so a missing count arrives as null, not zero.
         */
        private Integer classRankCount;
        private Integer leagueRankCount;
        private Integer schoolRankCount;
        private String subjectCode;
        private String subjectName;
        private BigDecimal subjectScore;
    }
}
