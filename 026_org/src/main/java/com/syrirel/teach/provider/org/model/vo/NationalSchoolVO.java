/*
 * Carries one school record from the national school library: identity, province, city and region
 * codes, address, phone, and coded ownership, rank and stage type, all held as strings.
 */
package com.syrirel.teach.provider.org.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述: 国家库学校Vo
 */
@Data
public class NationalSchoolVO {

    @ApiModelProperty(value = "学校名称")
    private String schoolName;

    /**
     * Held as a String here, whereas the other request and view models in this package use Long
     * school ids.
     */
    @ApiModelProperty(value = "学校id")
    private String schoolId;

    @ApiModelProperty(value = "省份编码")
    private String provinceCode;

    @ApiModelProperty(value = "地级市编码")
    private String cityCode;

    @ApiModelProperty(value = "地区编码")
    private String regionCode;

    @ApiModelProperty(value = "学校地址")
    private String address;

    @ApiModelProperty(value = "办学性质 1公办 2民办 3私立")
    private String schoolNature;

    @ApiModelProperty(value = "学校属性 1全国重点 2省重点 3市重点 4区重点 5县重点 6普通")
    private String schoolLevel;

    /**
     * Several stage codes can share this one string, for example "120000,130000" for a school with
     * primary and junior stages, so read it by splitting on commas.
     */
    @ApiModelProperty(value = "学校类型 学段编码逗号分隔(120000小学 130000初中 140000高中)")
    private String schoolType;

    @ApiModelProperty(value = "联系电话")
    private String phone;

}
