/*
 * Carries every field of ReportGradeDirectorReq plus class mode, subjectCode and a list of Long
 * class codes, so one request can cover several classes.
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
public class ReportGradeDirectorWeakReq {
    private List<Long> classCodes;
    private Integer classMode;
    private Integer classType;
    private Long examCode;
    private Long schoolCode;
    private String subjectCode;
    private String threeOneTwoSubjectCode;
}
