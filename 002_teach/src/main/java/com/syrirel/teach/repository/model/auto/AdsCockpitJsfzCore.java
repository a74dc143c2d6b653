/*
 * Serializable Lombok bean for one core indicator row, keyed by index code, school id and year.
 * Its two value columns have names that start with a digit, so they are reached through
 * hand-written accessors.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * 教师发展核心指标 (ads_cockpit_jsfz_core)
 */
@Data
public class AdsCockpitJsfzCore implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long indexCode;
    private String indexName;
    private Long schoolId;
    private String year;

    /** 本期指标值 (column 1_index_value) */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String firstIndexValue;
    /** 较上期变化 (column 2_index_value) */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String secondIndexValue;

    /**
     * Lombok accessors are switched off for these fields, so these four methods are the only way
     * to read or write them. A Java name cannot begin with a digit, which is why the fields carry
     * spelled-out names.
     */
    public String get1IndexValue() {
        return firstIndexValue;
    }

    public void set1IndexValue(String value) {
        this.firstIndexValue = value;
    }

    public String get2IndexValue() {
        return secondIndexValue;
    }

    public void set2IndexValue(String value) {
        this.secondIndexValue = value;
    }
}
