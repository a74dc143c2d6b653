/*
 * Paged request holder with current and pageSize, scoped by grade, official code, subject code and
 * a nested TermApiInfo.
 */
package com.syrirel.teach.client.model.req.official;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SchoolCombinationDetailApiReq {
    private Long gradeCode;
    private String officialCode;
    private String subjectCode;
    private TermApiInfo termApiInfo;
    private Integer current;
    private Integer pageSize;
}
