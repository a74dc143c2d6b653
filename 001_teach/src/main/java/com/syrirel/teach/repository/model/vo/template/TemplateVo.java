/*
 * Carries one template record for API responses. Lombok's @Data generates accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field. Several facts are held
 * twice, as display text beside a raw value, so callers must set both for them to agree.
 */
package com.syrirel.teach.repository.model.vo.template;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.sql.Timestamp;

/**
 * 模板VO
 */
@Data
public class TemplateVo {
    @ApiModelProperty(value = "模板id")
    private Long id;

    @ApiModelProperty(value = "模板number")
    private Long templateNumber;

    @ApiModelProperty(value = "组number")
    private Long groupNumber;

    /**
     * Text form of the boolean paveStatus below; nothing in this class derives one from the other.
     */
    @ApiModelProperty(value = "铺码状态")
    private String paveStatusStr;

    @ApiModelProperty(value = "铺码状态1")
    private boolean paveStatus;

    @ApiModelProperty(value = "题包名称")
    private String packageName;

    @ApiModelProperty(value = "题包id")
    private Long packageId;

    /**
     * Held as a String so it can hold a range of pages rather than a single number.
     */
    @ApiModelProperty(value = "页码范围")
    private String pageNumber;

    @ApiModelProperty(value = "学段名称")
    private String termName;

    @ApiModelProperty(value = "学段名称")
    private Long termId;

    @ApiModelProperty(value = "学科名称")
    private String subjectName;

    @ApiModelProperty(value = "学科名称")
    private Long subjectId;

    @ApiModelProperty(value = "年级")
    private String gradeName;

    @ApiModelProperty(value = "年级")
    private Long gradeId;

    @ApiModelProperty(value = "上架状态")
    private String listingStatusStr;

    @ApiModelProperty(value = "上架状态")
    private Integer listingStatus;

    @ApiModelProperty(value = "模板生成日期")
    private String finishTimeStr;

    /**
     * Raw java.sql.Timestamp; finishTimeStr holds a separately set text form.
     */
    @ApiModelProperty(value = "模板生成日期")
    private Timestamp finishTime;

    @ApiModelProperty(value = "序号")
    private Integer serialNumber;

    // Exposed as getPaveStatus() instead of Lombok's isPaveStatus()
    public boolean getPaveStatus() {
        // Returns only the boolean flag and never consults paveStatusStr.
        return paveStatus;
    }

}
