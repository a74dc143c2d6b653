/*
 * Paged request holder keyed by examCode rather than examId, scoped by grade, official code and a
 * nested term.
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
public class SelectDeviationSchoolDetailApiReq {
    private Integer current;
    private Long examCode;
    private Long gradeCode;
    private String officialCode;
    private Integer pageSize;
    private TermApiInfo termApiInfo;
}
