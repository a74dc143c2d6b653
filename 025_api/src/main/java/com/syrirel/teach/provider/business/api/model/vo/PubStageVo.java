/*
 * School stage view with a name, code, alias, highest grade and a map of related grades keyed by
 * an Integer, built on the inherited id.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Map;

/**
 * 学段
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PubStageVo extends BaseBriefVo implements Serializable {

    /**
     * Equality ignores the inherited id because callSuper = false.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 别名
     */
    private String alias;

    /**
     * 最大年级
     */
    private Integer maxGrade;

    /**
     * 关联的年级
     */
    private Map<Integer, String> grades;

}
