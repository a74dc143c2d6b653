/*
 * Paged listing for one exam, school and class, with a string type filter and current, pageSize
 * and total as paging fields.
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
public class VolunteerInfoReq {
    private String classCode;
    private Integer current;
    private Long examId;
    private Integer pageSize;
    private String schoolCode;
    private Integer total;
    private String type;
}
