/*
 * Holds one subject's code, name and contributeSubjectDiff value, with the code held as an Integer
 * rather than a String.
 */
package com.syrirel.teach.model.exam.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 贡献度前三的学科
 */
@Data
public class TopSubjectVo {
    private Integer subjectCode;
    private String subjectName;
    private BigDecimal contributeSubjectDiff;
}
