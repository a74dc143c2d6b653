/*
 * Holds the fields of a question-package request (stage, grade, subject, package name, template
 * progress and creation time) as a Lombok @Data bean, so the getters, setters, equals, hashCode
 * and toString are generated.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;
import java.util.Optional;

@Data
public class RequestPackageInfo extends AbstractRequest {


    @ApiModelProperty("学段")
    private Long termId;

    @ApiModelProperty("年级")
    private Long gradeId;

    @ApiModelProperty("学科")
    private Long subjectId;

    @ApiModelProperty("题包名称")
    private String packageName;

    /**
     * The required flag and codes 1 to 3 shape only the Swagger docs; validateParam below accepts
     * any value, null included.
     */
    @ApiModelProperty(value = "模版化进度(1,未开始2，进行中3，已完成)", required = true)
    private Integer templateStatus;

    @ApiModelProperty("创建时间")
    private Date createTime;


    /**
     * Always returns an empty Optional, whatever the fields hold.
     */
    public Optional<String> validateParam() {
        return Optional.empty();
    }




}
