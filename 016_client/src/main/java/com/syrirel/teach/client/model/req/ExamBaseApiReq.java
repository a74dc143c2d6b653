/*
 * Request holder for a batch of exams, carried as a single list of Long ids.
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
public class ExamBaseApiReq {
    private List<Long> examIdList;
}
