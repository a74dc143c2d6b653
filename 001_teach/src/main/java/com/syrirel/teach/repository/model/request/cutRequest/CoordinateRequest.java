/*
 * Holds one question's crop coordinates and numbering for a cut request, with Lombok generating
 * accessors, equals, hashCode, toString and both constructors. validateParam returns an empty
 * Optional, so every instance passes validation.
 */
package com.syrirel.teach.repository.model.request.cutRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Optional;

/**
 * 试题坐标请求
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CoordinateRequest extends AbstractRequest {
    @ApiModelProperty("试题编号")
    private Long questionNumber;

    @ApiModelProperty("父模版题号")
    private String parentTemplateQuestionNumber;

    @ApiModelProperty("模版题号")
    private String templateQuestionNumber;

    @ApiModelProperty("坐标")
    private String coordinate;

    @ApiModelProperty("试题文件地址")
    private String questionPath;

    @ApiModelProperty("类型（1单题2，复大题3，复小题4,答案）")
    private Integer coordinateType;

    /**
     * This and lastTemplateNumberExtend are plain nullable Longs; the annotations tie them to
     * cross-page merging, but this class only stores them.
     */
    @ApiModelProperty("上一个模版编号，跨页合并使用")
    private Long lastTemplateNumber;

    @ApiModelProperty("父模版题序号,坐标合并使用")
    private Integer parentTemplateQuestionSerialNumber;

    @ApiModelProperty("模版题序号,坐标合并使用")
    private Integer templateQuestionSerialNumber;

    /**
     * Kept as a raw String; nothing here parses or checks the JSON.
     */
    @ApiModelProperty("坐标合并json")
    private String coordinateMergeJson;

    @ApiModelProperty("父级标题")
    private String parentTitle;

    @ApiModelProperty("真实题号前缀")
    private String realQuestionNumberPrefix;

    @ApiModelProperty("真实题号")
    private Integer realQuestionNumber;

    @ApiModelProperty("上一个模版编号扩展（判定子题跨页合并状态）")
    private Long lastTemplateNumberExtend;

    @Override
    public Optional<String> validateParam() {
        // An empty Optional means no error message, so any mix of null fields is accepted.
        return Optional.empty();
    }
}
