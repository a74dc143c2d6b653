/*
 * Pairs a sex label with a Long value, with accessors generated by @Data.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

/**
 * @desc : 性别
 */
@Data
public class SexVo {
    private String sexName;
    private Long sexValue;
}
