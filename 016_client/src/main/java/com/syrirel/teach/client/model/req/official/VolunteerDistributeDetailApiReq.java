/*
 * Paged request holder with current and pageSize, for one exam and one official code. It has no
 * term field.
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
public class VolunteerDistributeDetailApiReq {
    private Integer current;
    private Long examId;
    private String officialCode;
    private Integer pageSize;
}
