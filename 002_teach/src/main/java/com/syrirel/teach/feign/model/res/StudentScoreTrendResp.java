/*
 * Holds a flat list of exam-by-subject score rows. Each row repeats the exam id and name along
 * with the subject code and name, so any grouping by exam or by subject is left to the reader of
 * the list.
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
public class StudentScoreTrendResp {
    private List<SubjectScoreVo> subjectScoreVos;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectScoreVo {
        private Long examId;
        private String examName;
        private BigDecimal score;
        private String subjectCode;
        private String subjectName;
    }
}
