/*
 * Response body with a term's start and end as nullable Long values, unlike GetSchemeTermDateVO,
 * which uses Date.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
public class GetSchemeTermDateV2VO {
    private Long termStartDate;
    private Long termEndDate;

}
