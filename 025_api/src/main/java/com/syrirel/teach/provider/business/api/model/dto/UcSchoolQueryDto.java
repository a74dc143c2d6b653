/*
 * Holds school search filters on top of the paging and base query fields from BaseQueryDto. Lombok
 * @Data generates accessors, equals, hashCode and toString. Single-value and list forms sit side
 * by side (schoolId and schoolIds, name and schoolNameList). Yes/no flags are kept as strings such
 * as "0" and "1".
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UcSchoolQueryDto extends BaseQueryDto implements Serializable {

    /**
     * Fixed so serialized instances stay compatible; changing it makes older serialized copies
     * fail to deserialize.
     */
    private static final long serialVersionUID = -7991968331739346009L;
    /**
     * 学校名称
     */
    private String name;

    /**
     * 学校全称
     */
    private String schoolName;

    /**
     * 学校编码
     */
    private String code;
    /**
     * 学校id
     */
    private List<Long> schoolIds;
    /**
     * 学校所在地
     */
    private Long areaId;
    /**
     * 学段id
     */
    private Long eduDurationId;
    /**
     * 地区编码
     */
    private String areaCode;
    /**
     * 是否自产题 0 否 1、是
     */
    private String isOwn;

    /**
     * 学校ID
     */
    private Long schoolId;

    private String state;
    /**
     * 学校性质
     */
    private String properties;
    /**
     * 字段-是否查询可添加的学校 0：不是 1：是
     */
    private String isSchool;

    /**
     * 是否展示示范校 1:展示
     */
    private String isDemonstrate;

    /**
     * 学校list
     */
    private List<String> schoolNameList;

    /**
     * 班级类型ID
     */
    private Integer classesType;

    /**
     * 所属地域来源（user_staff->area_type,xtgl.edu_sys_area_grant->local表示省平台）
     */
    private String ascription;

}
