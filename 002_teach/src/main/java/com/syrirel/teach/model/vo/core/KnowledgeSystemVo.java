/*
 * Holds five String figures; Lombok's @Data gives each one a getter and setter and uses all five
 * in equals and hashCode.
 */
package com.syrirel.teach.model.vo.core;

import lombok.Data;

@Data
public class KnowledgeSystemVo {
    /**
     * 达清北线
     */
    private String uptoQingBei;
    /**
     * 达一本线
     */
    private String uptoYiben;
    /**
     * 达本科线
     */
    private String uptoBenke;
    private String joinScore;
    private String referScore;
}
