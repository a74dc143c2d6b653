/*
 * Data holder for a paged list of student score rows for one exam, with an integer exam mode;
 * unlike the List<Object> lists elsewhere, detailList is typed to StudentScoreDetailApi.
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
public class StudentOnlineDetailApiRes {
    private Integer current;
    private List<StudentScoreDetailApi> detailList;
    private Long examId;
    private Integer examMode;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentScoreDetailApi {
        private Long aliasRank;
        private String className;
        private String groupName;
        private String schoolCode;
        private String schoolName;
        private String studentExamCode;
        private String studentName;
        private String studentScoreCode;
        /**
         * Ordering rows by totalScore needs compareTo, since BigDecimal.equals treats 90.0 and
         * 90.00 as different.
         */
        private BigDecimal totalScore;
    }
}
