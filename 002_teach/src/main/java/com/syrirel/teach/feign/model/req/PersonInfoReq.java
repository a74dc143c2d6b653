/*
 * Paged filter for person-level reports, keyed by exam, grade, school, classes and subject. It
 * carries integer codes for class type, exam mode, rank type, score segment, statistics rule and
 * statistics type, and splits paging across current, pageSize and total.
 */
package com.syrirel.teach.feign.model.req;

import java.util.ArrayList;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PersonInfoReq {
    /**
     * Class codes are Strings here, while StudentGradeReq holds class codes as Longs.
     */
    private List<String> classCode;
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer pageSize;
    private Integer rankType;
    private String schoolCode;
    private Integer scoreSegmentEnums;
    private Integer statisticsRule;
    private Integer statisticsType;
    /** a request without a choice list has an empty one: the person reports ask its size */
    @Builder.Default
    private List<Integer> subjectChooseList = new ArrayList<>();
    private String subjectCode;
    private Integer total;
    private String type;
}
