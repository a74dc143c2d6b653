/*
 * Pages schools for one officialCode. Each school entry holds a list of group subjects, each with
 * its type, an Integer onlinePeople and a Long personNum.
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
public class SelectAnalysisSchoolApiRes {
    private Integer current;
    private String officialCode;
    private Integer pageSize;
    private List<SubjectChooseApiInfo> subjectChooseApiInfoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectChooseApiInfo {
        private List<GroupSubjectApiInfo> groupSubjectApiInfos;
        /**
         * schoolCode is a String here, though SchoolCombinationDetailApiRes holds it as a Long.
         */
        private String schoolCode;
        private String schoolName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class GroupSubjectApiInfo {
            private String groupSubjectCode;
            private String groupSubjectName;
            private String groupType;
            /**
             * onlinePeople is an Integer and personNum a Long, so arithmetic that mixes them
             * widens to long.
             */
            private Integer onlinePeople;
            private Long personNum;
        }
    }
}
