/*
 * Wraps a single list of HjVo items in an object that has Lombok accessors.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

/**
 * 获奖情况
 */
@Data
public class AwardVo {
    private List<HjVo> list;
}
