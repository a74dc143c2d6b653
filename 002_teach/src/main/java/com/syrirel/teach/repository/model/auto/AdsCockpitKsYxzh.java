/*
 * Serializable Lombok bean for one student's group row in an exam. It holds two group names, each
 * with an Integer league value, and an Integer zdcz.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 优选组合 (ads_cockpit_ks_yxzh)
 */
@Data
public class AdsCockpitKsYxzh implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private String className;
    private String studentName;
    private String yxGroupName;
    private Integer yxLeague;
    private String zyGroupName;
    private Integer zyLeague;
    private Integer zdcz;
}
