/*
 * Holds per-stage quota limits as boxed Integers, so an unset limit stays null rather than zero.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import lombok.Data;

/**
 * Lombok derives accessors, equals, hashCode and toString from all five fields.
 */
@Data
public class GroupQuotaVO {

    /**
     * 裁切数量限额
     */
    private Integer caiQieCount;

    /**
     * 裁切审核数量限额
     */
    private Integer caiQieShenHeCount;

    /**
     * 录题数量限额
     */
    private Integer luTiCount;

    /**
     * 录题审核数量限额
     */
    private Integer luTiShenHeCount;

    /**
     * 终审数量限额
     */
    private Integer zhongShenCount;
}
