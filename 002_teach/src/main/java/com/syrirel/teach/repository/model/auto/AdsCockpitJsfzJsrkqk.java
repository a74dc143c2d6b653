/*
 * Serializable Lombok bean pairing a Long index code with a Long count for one teacher-entry
 * indicator.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 教师入库情况 (ads_cockpit_jsfz_jsrkqk)
 */
@Data
public class AdsCockpitJsfzJsrkqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long indexCode;
    private Long count;
}
