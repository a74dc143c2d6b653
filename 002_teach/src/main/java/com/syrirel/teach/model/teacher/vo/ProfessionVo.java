/*
 * Wraps a single list of XlVo items in an object that has Lombok accessors.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

/**
 * 学历分布
 */
@Data
public class ProfessionVo {
    private List<XlVo> list;
}
