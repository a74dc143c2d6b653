/*
 * Paged request holder for one exam and school across a list of class codes. It has no single
 * subject code and instead carries a subjectChooseList of Integer codes and a statistics type.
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
public class ScoreTotalAfterSelectApiReq {
    private List<String> classCodeList;
    private Integer current;
    private Long examId;
    private Integer pageSize;
    private String reportRequestType;
    private String schoolCode;
    private Integer statisticsType;
    private List<Integer> subjectChooseList;
}
