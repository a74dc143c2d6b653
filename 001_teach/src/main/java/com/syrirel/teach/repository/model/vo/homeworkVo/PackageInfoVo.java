/*
 * Carries one question package's descriptive fields, template progress counts and its list of
 * templates as a serializable value object. Lombok generates the accessors, equals, hashCode,
 * toString and both constructors, and the Swagger annotations describe each field in the API
 * model.
 */
package com.syrirel.teach.repository.model.vo.homeworkVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes every positional call.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PackageInfoVo  implements Serializable {
    @ApiModelProperty(value = "题包编号")
    private Long packageNumber;

    @ApiModelProperty(value = "题包名称")
    private String packageName;

    @ApiModelProperty(value = "题目包路径")
    private String  questionFilePath;

    @ApiModelProperty(value = "题目包总页数")
    private Integer questionFilePageCount;

    @ApiModelProperty(value = "ISBN编码")
    private String isbnCode;

    @ApiModelProperty(value = "学段名称")
    private  String termName;

    @ApiModelProperty(value = "年级名称")
    private String gradeName;

    @ApiModelProperty(value = "学科名称")
    private String subjectName;

    @ApiModelProperty(value = "来源名称")
    private String source;

    @ApiModelProperty(value = "试卷类型名称")
    private String examType;

    @ApiModelProperty(value = "教材版本名称")
    private String textBookName;

    @ApiModelProperty(value = "册别名称")
    private String volumeNamw;

    @ApiModelProperty(value = "年")
    private String years;

    @ApiModelProperty(value = "适用地区")
    private String applyArea;

    @ApiModelProperty(value = "模版化进度(1,未开始2，进行中3，已完成)")
    private Integer templateStatus;

    @ApiModelProperty(value = "总页数")
    private Integer pageCount;

    @ApiModelProperty(value = "已模版化页数")
    private Integer endNumber;

    @ApiModelProperty(value = "进行中页数")
    private Integer startNumber;

    @ApiModelProperty(value = "未开始页数")
    private Integer unStartNumber;

    @ApiModelProperty(value = "分组数")
    private Integer groupCount;

    /**
     * Lombok still names the accessors getCreator and setCreator despite the capital first letter.
     */
    @ApiModelProperty(value = "创建人")
    private String  Creator;

    /**
     * Java serialization of this object succeeds only if each TemplateInfoVo element is itself
     * serializable.
     */
    @ApiModelProperty(value = "模版集合")
    private List<TemplateInfoVo> templateInfoVoList;



}
