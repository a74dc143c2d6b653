/*
 * Serializable Lombok bean for one weekly point: the java.util.Date the week starts on and the
 * Long retrieve count for that week.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

/**
 * 教师搜索资源活跃度（周） (ads_cockpit_jy_jssszihyd)
 */
@Data
public class AdsCockpitJyJssszihyd implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date startWeekDate;
    private Long retrieveCount;
}
