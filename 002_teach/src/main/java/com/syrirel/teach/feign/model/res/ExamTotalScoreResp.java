/*
 * Answer to ExamTotalScoreReq: it echoes examId and type together with the matching totalScore.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExamTotalScoreResp {
    private Long examId;
    private Integer type;
    private BigDecimal totalScore;
}
