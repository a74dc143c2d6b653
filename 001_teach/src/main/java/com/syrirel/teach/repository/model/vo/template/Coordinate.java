/*
 * Holds where one question sits in a question-package template, linking its template number and
 * question id to its question and answer coordinates.
 */
package com.syrirel.teach.repository.model.vo.template;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 题包坐标实体Vo
 */
@Data
public class Coordinate {

    @ApiModelProperty(value = "模版题号")
    private String questionNum;

    @ApiModelProperty(value = "题目id:关联的题目id")
    private String questionId;

    @ApiModelProperty(value = "模版题号")
    private String groupName;

    /**
     * Both coordinates are kept as raw, unparsed strings.
     */
    @ApiModelProperty(value = "题目坐标")
    private String coordinate;

    @ApiModelProperty(value = "答案坐标")
    private String answerCoordinate;

}
