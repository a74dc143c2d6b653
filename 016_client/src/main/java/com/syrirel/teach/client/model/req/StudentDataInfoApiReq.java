/*
 * Request holder paged by skip and pageCount rather than by current and pageSize. It can name one
 * exam or a list of exams, plus school, subject, student, class type and school rank filters.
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
public class StudentDataInfoApiReq {
    private Long examId;
    private String schoolCode;
    private String subjectCode;
    private Integer skip;
    private Integer pageCount;
    private Integer type;
    private Integer classType;
    private Integer schoolRank;
    private List<Long> examIdList;
    private String studentCode;
}
