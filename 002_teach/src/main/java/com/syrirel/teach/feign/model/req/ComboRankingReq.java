/*
 * Carries an exam id, a score type and a student code for a ranking call.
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
public class ComboRankingReq {
    private Long examId;
    private Integer scoreType;
    private String studentCode;
}
