/*
 * School query criteria for the public school endpoints, adding name, code, id list, area,
 * school-system, ascription and user filters to the inherited query base.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 学校查询条件（公共接口），与服务端 SchoolQueryDto 同形
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PubSchoolQueryDto extends BaseQueryDto implements Serializable {

    /**
     * With callSuper = false, Lombok's equals and hashCode compare only the fields declared here
     * and ignore any inherited from BaseQueryDto.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 名称（模糊）
     */
    private String schoolName;

    /**
     * 代码
     */
    private String code;

    /**
     * 学校ID
     */
    private List<Long> schoolIds;

    /**
     * 所在政区ID
     */
    private Long areaId;

    /**
     * 学制ID
     */
    private Long eduDurationId;

    /**
     * 归属系统
     */
    private String ascription;

    /**
     * 用户ID
     */
    private Long userId;

}
