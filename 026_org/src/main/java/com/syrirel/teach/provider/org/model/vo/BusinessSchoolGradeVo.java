/*
 * View of a single school grade with its rank number, display name and leader, plus the classes
 * inside it as a nested list; shared brief fields come from BaseBriefVo.
 */
package com.syrirel.teach.provider.org.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BusinessSchoolGradeVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = -470196914044041914L;
    @ApiModelProperty("年级rank")
    private Integer gradeId;
    @ApiModelProperty("年级Name")
    private String gradeName;
    @ApiModelProperty("年级负责人")
    private String gradeLeader;
    private List<ClassVo> classVoList;
}
