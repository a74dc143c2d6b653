package com.syrirel.teach.client.model.res;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Data holder for a student's per-exam score and rank history. Each ScoreApiInfoList entry names
 * one exam and its start time and holds a list of group scores and a list of subject scores.
 * GroupScoreInfo and ScoreApiInfo share their rank, defeat-rate, standard-score and total-score
 * fields and differ only in group versus subject code and name.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentScoreRankApiRes {
    private List<ScoreApiInfoList> infoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class GroupScoreInfo {
        private BigDecimal areaDefeatRate;
        private Long areaRank;
        private BigDecimal classDefeatRate;
        private Long classRank;
        private String groupSubjectCode;
        private String groupSubjectName;
        private BigDecimal schoolDefeatRate;
        private Long schoolRank;
        private BigDecimal standardScore;
        private BigDecimal totalScore;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreApiInfo {
        private BigDecimal areaDefeatRate;
        private Long areaRank;
        private BigDecimal classDefeatRate;
        private Long classRank;
        private BigDecimal schoolDefeatRate;
        private Long schoolRank;
        private BigDecimal standardScore;
        private String subjectCode;
        private String subjectName;
        private BigDecimal totalScore;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreApiInfoList {
        private Long examId;
        private String examName;
        /**
         * LocalDateTime holds no zone or offset, so comparing start times from different sources
         * assumes they were recorded in the same zone.
         */
        private LocalDateTime examStartTime;
        private List<GroupScoreInfo> groupScoreInfoList;
        private List<ScoreApiInfo> subjectScoreList;
    }
}
