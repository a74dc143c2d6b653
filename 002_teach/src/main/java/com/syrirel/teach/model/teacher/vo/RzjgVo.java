/*
 * Holds an rzjg code and name, a Long people value and an Integer rate.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class RzjgVo {
    private Long rzjgCode;
    private String rzjgName;
    private Long peopleValue;
    private Integer rate;
}
