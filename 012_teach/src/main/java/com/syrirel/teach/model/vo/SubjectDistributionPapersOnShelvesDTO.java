/*
 * Holds a paper count for one subject code and xueduan code. Boxed fields mean any value may be
 * null.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class SubjectDistributionPapersOnShelvesDTO {

    /**
     * 科目code
     */
    private Long subjectCode;

    /**
     * 学段code
     */
    private Long xueduanCode;

    /**
     * 学段名字
     */
    private String xueduanName;

    /**
     * 试卷数量
     */
    private Integer number;

}
