/*
 * Paged per-school deviation detail for one exam, keyed by examCode, within a grade, official code
 * and TermInfo term.
 */
package com.syrirel.teach.feign.model.req.official;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectDeviationSchoolDetailReq {
    private Integer current;
    private Long examCode;
    private Long gradeCode;
    private String officialCode;
    private Integer pageSize;
    private TermInfo termInfo;
}
