package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * 检测 - 科目
 */
@Data
public class TopSubjectVo {
    /** 科目Code */
    private Long subjectCode;

    /** 科目名称 */
    private String subjectName;

    /** 总分贡献度  */
    private String contributeSubjectDiff;

}
