/*
 * Class-report request keyed by exam, grade and a numeric school code, with integer exam mode and
 * paper type codes and an optional groupCode string.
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
public class ReportClazzReq {
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer paperType;
    private Long schoolCode;
    private String groupCode;
}
