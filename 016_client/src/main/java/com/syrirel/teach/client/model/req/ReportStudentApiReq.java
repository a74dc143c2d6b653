/*
 * Request holder for one exam and school, with BigDecimal startScore, endScore and scoreLine
 * values, a list of student codes, a subject code and type codes. BigDecimal keeps fractional
 * scores exact.
 */
package com.syrirel.teach.client.model.req;

import java.math.BigDecimal;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReportStudentApiReq {
    private Integer classType;
    private BigDecimal endScore;
    private Long examId;
    private String schoolCode;
    private BigDecimal scoreLine;
    private BigDecimal startScore;
    private List<String> studentCodeList;
    private String subjectCode;
    private Integer type;
}
