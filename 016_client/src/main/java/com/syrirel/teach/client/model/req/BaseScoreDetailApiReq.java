/*
 * Paged request holder in which current and pageSize select the page, while exam, grade, school,
 * class and subject codes filter it. Here classCode is a String but subjectCode is a Long.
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
public class BaseScoreDetailApiReq {
    private String classCode;
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer pageSize;
    private Long schoolCode;
    private Long subjectCode;
    private String type;
}
