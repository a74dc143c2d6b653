/*
 * Request holder for one exam, with String league, school and subject codes plus two Integer
 * codes, type and wlType. Any of these may be null.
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
public class ReportGradeDirectorGeneralApiReq {
    private Long examId;
    private String leagueCode;
    private String schoolCode;
    private String subjectCode;
    private Integer type;
    private Integer wlType;
}
