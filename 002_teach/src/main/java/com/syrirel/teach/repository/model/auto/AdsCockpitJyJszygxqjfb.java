/*
 * Serializable Lombok bean for one contribution band: a section label and the number of teachers
 * in it.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教师资源贡献区间分布 (ads_cockpit_jy_jszygxqjfb)
 */
@Data
public class AdsCockpitJyJszygxqjfb implements Serializable {

    private static final long serialVersionUID = 1L;

    private String resourceSection;
    private Long resourceTeacherCount;
}
