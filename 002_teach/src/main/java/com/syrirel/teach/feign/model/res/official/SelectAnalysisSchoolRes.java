/*
 * Carries one page of schools for one officialCode, along with the current page, page size and
 * total. Each school lists its subject groups, each with a type, an online people count and a
 * person count.
 */
package com.syrirel.teach.feign.model.res.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectAnalysisSchoolRes {
    private Integer current;
    private String officialCode;
    private Integer pageSize;
    private List<SubjectChooseInfo> subjectChooseInfoList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectChooseInfo {
        private List<GroupSubjectInfo> groupSubjectInfos;
        private String schoolCode;
        private String schoolName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class GroupSubjectInfo {
            private String groupSubjectCode;
            private String groupSubjectName;
            private String groupType;
            /**
             * onlinePeople is an Integer but personNum is a Long, so comparing or dividing them
             * needs widening and a null check on each.
             */
            private Integer onlinePeople;
            private Long personNum;
        }
    }
}
