/*
 * Carries a duration's name, code and maximum grade to API callers, with Swagger annotations
 * describing each field, plus its linked stage VOs and a grade map.
 */
package com.syrirel.teach.provider.system.model.vo.edu;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 学制Vo
 * </p>
 */
@Data
@ApiModel("学制")
public class DurationVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 7888545032731301900L;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "代码")
    private String code;

    /**
     * 最大年级
     */
    @ApiModelProperty(value = "最大年级")
    private Integer maxGrade;

    /**
     * Linked stages as StageVo items, the type DurationStageService.getStageVosByDurationIds
     * returns.
     */
    @ApiModelProperty(value = "关联的学段")
    private List<StageVo> stageVos;

    /**
     * An Integer key with a String value, the same shape
     * DurationGradeService.getGradesByDurationIds returns.
     */
    @ApiModelProperty(value = "关联的年级")
    private Map<Integer, String> grades;
}
