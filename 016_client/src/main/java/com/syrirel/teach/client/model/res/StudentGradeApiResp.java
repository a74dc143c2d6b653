/*
 * Data holder for a student grade listing. StudentSelectGroupInfo rows link student codes to group
 * subjects, and TranscriptPageInfo wraps one page of StudentListResp rows with paging counters.
 * The two parts are filled independently and linked only by studentCode and groupSubjectCode
 * values.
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
public class StudentGradeApiResp {
    private List<StudentSelectGroupInfo> groupInfoList;
    private TranscriptPageInfo transcriptPageInfo;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentListResp {
        private BigDecimal classAverageScore;
        private Long classCode;
        private String className;
        private Integer classRank;
        private String examRegistrationNo;
        private String groupSubjectCode;
        private Integer leagueRank;
        private Integer rank;
        private BigDecimal schoolAverageScore;
        private Integer schoolRank;
        private BigDecimal score;
        private Long studentCode;
        private String studentName;
        private String subjectCode;
        private String subjectName;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentSelectGroupInfo {
        private String groupSubjectCode;
        private String groupSubjectName;
        private Long studentCode;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TranscriptPageInfo {
        private Integer curNum;
        /**
         * Unlike the List<Object> lists in other response types, this list is typed, so rows are
         * read without casts; it stays null when the builder leaves it unset.
         */
        private List<StudentListResp> list;
        private Integer pages;
        private Integer total;
    }
}
