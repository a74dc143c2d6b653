/*
 * Student grade listing for one exam, narrowed by lists of classes, students and subjects. Results
 * are sorted by order, orderBy and orderRange and paged by pageNum and pageSize. Class, school and
 * student codes are Longs here.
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
public class StudentGradeReq {
    private List<Long> classCodes;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer order;
    private String orderBy;
    private String orderRange;
    private Integer pageNum;
    private Integer pageSize;
    private Integer paperType;
    private Long schoolCode;
    private List<Long> studentCodeList;
    private List<String> subjectCodeList;
    private String twoChooseOneSubjectCode;
}
