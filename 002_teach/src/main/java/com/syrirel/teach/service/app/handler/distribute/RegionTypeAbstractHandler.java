/*
 * Selects one of three abstract region fills (school, area or class) from the region type carried
 * by the request's RegionInfo. A subclass supplies the three fill methods and fillRegion picks
 * among them.
 */
package com.syrirel.teach.service.app.handler.distribute;

import com.syrirel.teach.client.enums.RegionTypeEnums;
import com.syrirel.teach.feign.model.req.RegionInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RegionTypeAbstractHandler<T, V extends RegionInfo> {

    private static final Logger log = LoggerFactory.getLogger(RegionTypeAbstractHandler.class);

    public abstract T fillClassRegionList();

    public abstract T fillSchoolRegionList();

    public abstract T fillAreaRegionList();

    /**
     * A region type that parses to another constant returns null. A null from parseType would make
     * the switch throw NullPointerException.
     */
    public T fillRegion(V regionInfo) {
        switch (RegionTypeEnums.parseType(regionInfo.getRegionType())) {
            case SCHOOL:
                return fillSchoolRegionList();
            case AREA:
                return fillAreaRegionList();
            case CLASS:
                return fillClassRegionList();
            default:
                return null;
        }
    }
}
