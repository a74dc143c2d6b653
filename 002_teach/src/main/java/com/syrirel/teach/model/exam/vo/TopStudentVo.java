/*
 * Holds one student's code, name and school rank; Lombok generates the accessors.
 */
package com.syrirel.teach.model.exam.vo;

import lombok.Data;

@Data
public class TopStudentVo {
    private Long studentCode;
    private String studentName;
    private Long schoolRank;

}
