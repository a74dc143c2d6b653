/*
 * Serializable Lombok bean for one download ranking row: the download name, its Long count and the
 * teacher name.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 下载热榜 (ads_cockpit_jy_xzrb)
 */
@Data
public class AdsCockpitJyXzrb implements Serializable {

    private static final long serialVersionUID = 1L;

    private String downloadName;
    private Long downloadValue;
    private String teacherName;
}
