/*
 * Serializable school-system description extending BaseBriefVo, with a name, code, highest grade,
 * its stage list and a map from grade number to grade label. Lombok @Data compares only the fields
 * declared here.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * PubDurationVo
 *
 * @description 学制
 */
@Data
public class PubDurationVo extends BaseBriefVo implements Serializable {

    /**
     * Fixed version for Java serialization of this class.
     */
    private static final long serialVersionUID = 7888545032731301900L;
    /**
     * 学制名称,如:6-3、6-3-3
     */
    private String name;

    /**
     * 学制代码
     */
    private String code;

    /**
     * 最大年级
     */
    private Integer maxGrade;

    /**
     * 学段列表
     */
    private List<PubStageVo> stageVos;

    /**
     * 年级 key为年级，value为年级中文
     */
    private Map<Integer, String> grades;



}
