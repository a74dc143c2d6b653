/*
 * Pages schools for one officialCode, with each SchoolInfo carrying its own list of subject
 * combinations and a Long total per combination, so the data nests three levels deep.
 */
package com.syrirel.teach.client.model.res.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SchoolCombinationDetailApiRes {
    private String officialCode;
    private List<SchoolInfo> schoolInfoList;
    private Integer current;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SchoolInfo {
        /**
         * No default is set for this list, so a school with no combinations may hold null rather
         * than an empty list, and callers should guard before iterating.
         */
        private List<CombinationInfo> combinationInfoList;
        private Long schoolCode;
        private String schoolName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class CombinationInfo {
            private String groupSubjectCode;
            private String groupSubjectName;
            private Long total;
        }
    }
}
