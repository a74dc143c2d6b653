/*
 * Request body that carries a list of exam ids, so several exams can be looked up in one call.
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
public class ExamBaseReq {
    private List<Long> examIdList;
}
