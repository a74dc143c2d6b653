/*
 * Serializable Lombok bean for one subject-group row of an exam: an Integer group code and name,
 * and the Integer number of people.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 选科组合人数分布 (ads_cockpit_ks_xkzhrsfb)
 */
@Data
public class AdsCockpitKsXkzhrsfb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private Integer groupCode;
    private String groupName;
    private Integer numOfPeople;
}
