/*
 * Asks for one student's rank, by one scoreType, across every exam in examIdList.
 */
package com.syrirel.teach.feign.model.req;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentScoreRankReq {
    private List<Long> examIdList;
    private Integer scoreType;
    private String studentCode;
}
