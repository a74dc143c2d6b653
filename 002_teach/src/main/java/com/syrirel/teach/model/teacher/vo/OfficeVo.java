/*
 * Wraps a single list of RzjgVo items in an object that has Lombok accessors.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

/**
 * 任职结构
 */
@Data
public class OfficeVo {
    private List<RzjgVo> list;
}
