package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * @description 过线
 */
@Data
public class ExamOverLineVo {

    /**
     * 考试名称
     */
    private String examName;

    /**
     * 人数
     */
    private Integer peopleNum;

}
