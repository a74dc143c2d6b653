/*
 * Serializable Lombok bean for one subject's lesson-preparation tally: the Long count, with the
 * subject code and name.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 集体备课统计情况 (ads_cockpit_jy_jtbktjqk)
 */
@Data
public class AdsCockpitJyJtbktjqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long prepareLessonsCount;
    private Long subjectCode;
    private String subjectName;
}
