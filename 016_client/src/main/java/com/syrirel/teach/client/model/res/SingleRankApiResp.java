/*
 * Data holder wrapping per-subject rows of a score and three integer rank counts, shaped like
 * ComboRankingApiVo but keyed by subject code and name instead of a group.
 */
package com.syrirel.teach.client.model.res;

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
public class SingleRankApiResp {
    private List<SingleRankApiVo> singleRankApiVos;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SingleRankApiVo {
        private Integer classRankCount;
        private Integer leagueRankCount;
        private Integer schoolRankCount;
        private String subjectCode;
        private String subjectName;
        private BigDecimal subjectScore;
    }
}
