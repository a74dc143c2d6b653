/*
 * Pairs a departmentId with two nullable Integer ordering values for it.
 */
package com.syrirel.teach.pub.api.model.vo;

import lombok.Data;

@Data
public class UserOrderVo {

    private String departmentId;

    private Integer userOrder;

    private Integer departmentOrder;
}
