/*
 * Paged request holder with current, pageSize and total. It filters by a list of class codes plus
 * exam, grade, school and subject, and carries Integer codes for rank type, statistics rule and
 * statistics type.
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
public class PersonInfoApiReq {
    private List<String> classCode;
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer pageSize;
    private Integer rankType;
    private String schoolCode;
    /**
     * This field holds a plain Integer code, not an enum constant, despite its name.
     */
    private Integer scoreSegmentEnums;
    private Integer statisticsRule;
    private Integer statisticsType;
    private String subjectCode;
    private Integer total;
    private String type;
}
