/*
 * Distribution request for a grade under an official code, filtered by subject type. Its term is
 * the client package's TermApiInfo.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.client.model.req.official.TermApiInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VolunteerDistributeReq {
    private Long gradeCode;
    private String officialCode;
    private Integer subjectType;
    private TermApiInfo termApiInfo;
}
