/*
 * Data holder wrapping a list of ComboRankingApiVo rows, each with a group code and name, an
 * integer group type, three rank counts and a total score.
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
public class ComboRankingApiResp {
    private List<ComboRankingApiVo> comboRankingApiVoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ComboRankingApiVo {
        /**
         * A builder that leaves an Integer field unset keeps it null, so unboxing it into int
         * throws NullPointerException.
         */
        private Integer classRankCount;
        private String groupCode;
        private String groupName;
        private Integer groupType;
        private Integer leagueRankCount;
        private Integer schoolRankCount;
        private BigDecimal totalScore;
    }
}
