/*
 * Stage view that carries its grades twice, as a lookup map and as a list of UcGradeVo, plus the
 * list of subjects under the stage.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 学段，带年级与学科
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UcStageVo extends BaseBriefVo implements Serializable {

    /**
     * callSuper = true, so the inherited id takes part in equals and hashCode.
     */
    private static final long serialVersionUID = -1434541652460135377L;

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
     * 关联的年级 key:年级id value:年级名称
     */
    private Map<Integer, String> grades;

    /**
     * 年级列表
     */
    private List<UcGradeVo> gradeVoList;

    /**
     * 学科列表
     */
    private List<UcSubjectVo> subjectVos;
}
