/*
 * Serializable Lombok bean pairing a Long teacher-type code with a Long count, for one
 * contribution share slice.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教师资源贡献占比 (ads_cockpit_jy_jszygxzb)
 */
@Data
public class AdsCockpitJyJszygxzb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long resourceTeacherTypeCode;
    private Long resourceNoTeacherCount;
}
