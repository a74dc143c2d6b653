/*
 * Pairs an age label with a Long value, with accessors generated by @Data.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

/**
 * @desc : 年龄
 */
@Data
public class AgeVo {
    private String ageName;
    private Long ageValue;
}
