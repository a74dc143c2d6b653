/*
 * Carries one page of per-school subject entries, with current, pageSize and total describing the
 * page. Each entry gives personNum for one school and subject, together with that subject's code,
 * name and subjectType.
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
public class VolunteerDistributeDetailRes {
    private Integer current;
    private Integer pageSize;
    private List<SchoolChooseSubDetail> schoolChooseSubDetailList;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SchoolChooseSubDetail {
        private Integer personNum;
        private Long schoolCode;
        private String schoolName;
        private String subjectCode;
        private String subjectName;
        private String subjectType;
    }
}
