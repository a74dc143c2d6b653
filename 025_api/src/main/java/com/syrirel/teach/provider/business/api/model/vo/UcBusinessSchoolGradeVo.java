/*
 * Serializable grade node extending BaseBriefVo, holding a grade ID, name, leader and its list of
 * class nodes, so grades nest over classes. Lombok equality ignores the inherited fields.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 学校组织架构，年级表
 * </p>
 *
 */
@Data
public class UcBusinessSchoolGradeVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = -470196914044041914L;


    /**
     * 年级ID
     */
    private Integer gradeId;
    /**
     * 年级名称
     */
    private String gradeName;

    /**
     * 年级组长
     */
    private String gradeLeader;

    /**
     * 班级列表
     */
    private List<UcClassVo> classVoList;

}
