/*
 * Request holder carrying only an exam id, which stays null until it is set.
 */
package com.syrirel.teach.client.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BasicAnalyseInfoApiReq {
    private Long examId;
}
