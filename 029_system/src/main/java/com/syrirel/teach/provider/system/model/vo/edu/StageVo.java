/*
 * Stage view for responses that can carry the stage's grades in two forms and its subjects. grades
 * has the same Integer-to-String shape that StageGradeServiceImpl.getGradesByStageIds returns,
 * while gradeVoList and subjectVos hold nested view objects.
 */
package com.syrirel.teach.provider.system.model.vo.edu;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 学段Vo
 * </p>
 */
@Data
@ApiModel("学段")
public class StageVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = -4335386471440417470L;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "代码")
    private String code;

    @ApiModelProperty(value = "别名")
    private String alias;

    @ApiModelProperty(value = "是否常用")
    private String isUsual;

    @ApiModelProperty(value = "最大年级")
    private Integer maxGrade;

    @ApiModelProperty(value = "关联的年级")
    private Map<Integer, String> grades;

    @ApiModelProperty(value = "年级列表")
    private List<GradeVo> gradeVoList;

    @ApiModelProperty(value = "关联的学科")
    private List<SubjectVo> subjectVos;
}
