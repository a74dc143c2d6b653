/*
 * Paged request holder with current, pageSize and total. It filters by a list of class codes plus
 * class type, exam, exam mode, grade, school and subject; type is a free String.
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
public class ScoreInfoApiReq {
    private List<String> classCode;
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer pageSize;
    private String schoolCode;
    private String subjectCode;
    private Integer total;
    private String type;
}
