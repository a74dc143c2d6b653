/*
 * Request naming one exam within one school; schoolCode is a String here, not a Long.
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
public class MultipleReportReq {
    private Long examId;
    private String schoolCode;
}
