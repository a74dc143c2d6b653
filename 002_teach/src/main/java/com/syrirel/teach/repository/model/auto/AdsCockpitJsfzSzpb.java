/*
 * Serializable Lombok bean holding one staffing row per subject: a subject code and name, and a
 * teacher count.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 师资配备 (ads_cockpit_jsfz_szpb)
 */
@Data
public class AdsCockpitJsfzSzpb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long subjectCode;
    private String subjectName;
    private Long teacherCount;
}
