/*
 * Grade-director summary request for one exam, filtered by league, school and subject codes as
 * strings, plus integer type and wlType codes.
 */
package com.syrirel.teach.feign.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReportGradeDirectorGeneralReq {
    private Long examId;
    private String leagueCode;
    private String schoolCode;
    private String subjectCode;
    private Integer type;
    private Integer wlType;
}
