/*
 * One bar of DistributionVo's histogram chart data, with Lombok-generated accessors.
 */
package com.syrirel.teach.exam.vo;

import lombok.Data;

@Data
public class PeopleOfScale {

    /**
     * 1-5
     */
    private Long onAScale;

    /**
     * 100-120
     */
    private String numOfPeople;
}
