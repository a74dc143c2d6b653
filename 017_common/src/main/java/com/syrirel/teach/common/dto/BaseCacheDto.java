/*
 * Serializable generic holder that pairs a cache name with its payload. Lombok @Data generates the
 * accessors, equals and hashCode for it.
 */
package com.syrirel.teach.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class BaseCacheDto<T> implements Serializable {


    private String cacheName;
    private T cacheData;

    public BaseCacheDto() {
    }

    public BaseCacheDto(String cacheName, T cacheData) {
        this.cacheName = cacheName;
        this.cacheData = cacheData;
    }
}
