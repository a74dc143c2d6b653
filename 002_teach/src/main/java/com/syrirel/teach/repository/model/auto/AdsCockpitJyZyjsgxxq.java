/*
 * Serializable Lombok bean for one teacher's contribution row within a subject: the subject code
 * and name, the teacher name and a Long resource value.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 资源教师贡献详情 (ads_cockpit_jy_zyjsgxxq)
 */
@Data
public class AdsCockpitJyZyjsgxxq implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long subjectCode;
    private String subjectName;
    private String teacherName;
    private Long resourceValue;
}
