/*
 * Holds one indexCode with its count and a rate, where the rate is a whole Integer.
 */
package com.syrirel.teach.model.teacher.vo;


import lombok.Data;

/**
 * 教师入库情况：一项的人数与占比
 */
@Data
public class StorageVo {
    private Long indexCode;
    private Long count;
    private Integer rate;
}
