/*
 * Request holder scoped by grade, official code and a nested TermApiInfo, with class type and exam
 * mode codes. It carries no exam id.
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
public class ExamLineDetailApiReq {
    private Integer classType;
    private Integer examMode;
    private Long gradeCode;
    private String officialCode;
    private TermApiInfo termApiInfo;
}
