/*
 * Request holder for one exam, with school and subject given as Strings and three Integer codes
 * for exam type, subject type and united type.
 */
package com.syrirel.teach.client.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GradeDistributionApiReq {
    private Long examId;
    private Integer examType;
    private String schoolCode;
    private String subjectCode;
    private Integer subjectType;
    private Integer unitedType;
}
