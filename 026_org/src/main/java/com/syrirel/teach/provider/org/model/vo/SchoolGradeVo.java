/*
 * Serializable grade summary that adds a grade number, name and leader name to the fields
 * inherited from BaseBriefVo.
 */
package com.syrirel.teach.provider.org.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
public class SchoolGradeVo extends BaseBriefVo implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the class shape stays
     * unchanged.
     */
    private static final long serialVersionUID = -470196914044041914L;

    @ApiModelProperty(value = "年级rank")
    private Integer gradeId;
    @ApiModelProperty(value = "年级Name")
    private String gradeName;
    @ApiModelProperty(value = "年级负责人")
    private String gradeLeader;

}
