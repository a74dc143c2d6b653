/*
 * Score distribution request for a grade and official code that compares the exams in diffExamIds.
 * Its term is the client package's TermApiInfo, not the feign TermInfo that OfficialCommonReq
 * uses.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.client.model.req.official.TermApiInfo;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ScoreDistributeReq {
    private Integer classType;
    private List<Long> diffExamIds;
    private Integer examMode;
    private Long gradeCode;
    private String officialCode;
    private TermApiInfo termApiInfo;
    private String subjectGroupType;
}
