/*
 * Paged request holder with current, pageSize and total, for one exam and one school whose code is
 * a Long.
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
public class ExamStudentDetailApiReq {
    private Integer current;
    private Long examId;
    private Integer pageSize;
    private Long schoolCode;
    private Integer total;
}
