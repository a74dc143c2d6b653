/*
 * Request holder scoped by grade, official code and a nested term, with class type and exam mode
 * codes and a list of diffExamIds.
 */
package com.syrirel.teach.client.model.req.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ScoreDistributeApiReq {
    private Integer classType;
    private List<Long> diffExamIds;
    private Integer examMode;
    private Long gradeCode;
    private String officialCode;
    private TermApiInfo termApiInfo;
}
