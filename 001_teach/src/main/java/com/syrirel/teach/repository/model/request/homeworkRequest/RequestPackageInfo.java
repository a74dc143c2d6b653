/*
 * Term, grade, subject and package name filters for a homework question package request; equals
 * and hashCode include AbstractRequest fields because callSuper is true.
 */
package com.syrirel.teach.repository.model.request.homeworkRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Optional;

/**
 * @Description 作业-题包-请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RequestPackageInfo extends AbstractRequest {
    @ApiModelProperty(value = "学段")
    private Long termId;

    @ApiModelProperty(value = "年级")
    private Long gradeId;

    @ApiModelProperty(value = "学科")
    private Long subjectId;

    @ApiModelProperty(value = "题包名称")
    private String packageName;

    /**
     * Returns an empty Optional for any field values, nulls included.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
