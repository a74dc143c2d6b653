/*
 * Keyword, term, subject and paging parameters for looking up questions; unlike the other requests
 * here, it does not extend AbstractRequest.
 */
package com.syrirel.teach.repository.model.request.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 查题请求参数
 */
@Data
public class QuestionDetailRequest {

    @ApiModelProperty(value = "题干关键字")
    private String stemKeyword;

    @ApiModelProperty(value = "学段编码")
    private Long termCode;

    @ApiModelProperty(value = "学科编码")
    private Long subjectCode;

    /**
     * Primitive ints, so paging values left out of the input read as 0 rather than null.
     */
    @ApiModelProperty(value = "页码")
    private int current;

    @ApiModelProperty(value = "分页大小")
    private int pageSize;

}
