/*
 * Serializable Lombok bean pairing a Long share-type code with a Long count, for one
 * resource-source slice.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 资源来源占比 (ads_cockpit_jy_zylyzb)
 */
@Data
public class AdsCockpitJyZylyzb implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long resourceShareTypeCode;
    private Long resourceShareCount;
}
