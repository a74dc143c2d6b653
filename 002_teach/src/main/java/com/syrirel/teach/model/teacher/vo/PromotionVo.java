/*
 * Wraps a single list of PromotionVos items in an object that has Lombok accessors.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

/**
 * 职称晋级趋势
 */
@Data
public class PromotionVo {
    private List<PromotionVos> list;
}
