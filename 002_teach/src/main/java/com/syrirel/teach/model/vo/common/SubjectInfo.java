/*
 * Pairs a subject's numeric code with its name.
 */
package com.syrirel.teach.model.vo.common;


import lombok.Data;

@Data
public class SubjectInfo {
    private Integer subjectCode;
    private String subjectName;
}
