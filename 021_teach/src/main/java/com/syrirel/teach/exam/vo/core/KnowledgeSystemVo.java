/*
 * Holds four count figures as strings, set and read through plain accessors with no parsing;
 * Lombok derives toString, equals and hashCode from all four fields.
 */
package com.syrirel.teach.exam.vo.core;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 知识体系建设
 */
@ToString
@EqualsAndHashCode
public class KnowledgeSystemVo {

    /** 清北数**/
    private String uptoQingBei;

    /** 一本数**/
    private String uptoYiben;

    /** 本科数**/
    private String uptoBenke;

    /** 专科数**/
    private String uptoZhuanke;

    /**
     * Counts stay as text, so a caller that needs numbers must parse them and handle null or
     * non-numeric values itself.
     */
    public String getUptoQingBei() {
        return uptoQingBei;
    }

    public String getUptoYiben() {
        return uptoYiben;
    }

    public String getUptoBenke() {
        return uptoBenke;
    }
    
    public String getUptoZhuanke() {
        return uptoZhuanke;
    }

    public void setUptoQingBei(String uptoQingBei) {
        this.uptoQingBei = uptoQingBei;
    }

    public void setUptoYiben(String uptoYiben) {
        this.uptoYiben = uptoYiben;
    }

    public void setUptoBenke(String uptoBenke) {
        this.uptoBenke = uptoBenke;
    }
    
    public void setUptoZhuanke(String uptoZhuanke) {
        this.uptoZhuanke = uptoZhuanke;
    }
}
