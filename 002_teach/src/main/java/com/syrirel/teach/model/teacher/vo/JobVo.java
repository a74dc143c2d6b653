/*
 * Wraps a single list of ZcVo items in an object that has Lombok accessors.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

/**
 * 职称分布
 */
@Data
public class JobVo {
    private List<ZcVo> list;
}
