/*
 * Rate request over the exams in examIds for a grade and official code, scoped to one TermInfo
 * term.
 */
package com.syrirel.teach.feign.model.req.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VolunteerDistributeRateReq {
    private List<Long> examIds;
    private Long gradeCode;
    private String officialCode;
    private TermInfo termInfo;
}
