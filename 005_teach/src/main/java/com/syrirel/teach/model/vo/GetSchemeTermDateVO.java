/*
 * Response body holding a term's start and end as java.util.Date, both null unless set.
 */
package com.syrirel.teach.model.vo;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
public class GetSchemeTermDateVO {
    private Date termStartDate;
    private Date termEndDate;

}
