/*
 * Carries one class code and several exam ids, with grade, school, subject and paper filters, for
 * a class report call; subjectCode is a String here.
 */
package com.syrirel.teach.feign.model.req;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AnalyzeReportClazzReq {
    private Long clazzCode;
    private List<Long> examIds;
    private Integer examMode;
    private Long gradeCode;
    private Integer paperType;
    private Long schoolCode;
    private String subjectCode;
}
