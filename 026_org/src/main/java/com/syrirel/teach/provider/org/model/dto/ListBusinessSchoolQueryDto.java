/*
 * Holds filters for listing schools on top of the shared BaseQueryDto query fields, and accepts
 * either one school id or a batch of ids.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ListBusinessSchoolQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = -7991968331739346009L;

    //批量查询
    private List<Long> schoolIds;

    /** 学校id */
    private Long schoolId;

    /** 是否虚拟 */
    private String isVirtualSchool;

    @ApiModelProperty("是否示范校")
    private String isDemonstrate;

    @ApiModelProperty("归属系统")
    private String ascription;

    /**
     * 年级id
     */
    private Long gradeId;
}
