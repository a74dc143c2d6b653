package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * 检测 - 学年学期
 */
@Data
public class YearTermVo {
    /** 学年学期id */
    private Long yeartermId;
    /** 学年学期名称 */
    private String yeartermName;
}
