/*
 * Serializable Lombok bean for one weekly usage point. It keys the period by LocalDate rather than
 * Date and holds the download and upload counts.
 */
package com.syrirel.teach.repository.model.auto;

import java.time.LocalDate;
import java.io.Serializable;

import lombok.Data;

/**
 * 教研资源应用情况（周） (ads_cockpit_jy_jyzyyyqk)
 */
@Data
public class AdsCockpitJyJyzyyyqk implements Serializable {

    private static final long serialVersionUID = 1L;

    private LocalDate period;
    private Long resourceDowCount;
    private Long resourcePutCount;
}
