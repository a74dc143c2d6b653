/*
 * Paged request holder for one exam, one school and a list of class codes. Instead of a subject
 * code it carries subjectChooseList, a list of Integer codes, together with codes for rank type,
 * score segment, statistics rule and statistics type.
 */
package com.syrirel.teach.client.model.req;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PersonTotalAfterSelectApiReq {
    private List<String> classCodeList;
    private Integer current;
    private Long examId;
    private Integer pageSize;
    private Integer rankType;
    private String reportRequestType;
    private String schoolCode;
    private Integer scoreSegmentEnums;
    private Integer statisticsRule;
    private Integer statisticsType;
    private List<Integer> subjectChooseList;
}
