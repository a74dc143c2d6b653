/*
 * Request scoping a query to a grade, an official code and a term. The term is given as this
 * package's TermInfo, which is a termId and yearTermId pair.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.feign.model.req.official.TermInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OfficialCommonReq {
    private Long gradeCode;
    private String officialCode;
    private TermInfo termInfo;
}
