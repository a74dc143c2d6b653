/*
 * Holds an hj code, name and Long value, plus an Integer rate.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class HjVo {
    private Long hjCode;
    private String hjName;
    private Long hjValue;
    private Integer rate;
}
