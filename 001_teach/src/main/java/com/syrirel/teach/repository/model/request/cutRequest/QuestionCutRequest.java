/*
 * Carries stage, subject, task node status and package text for a question-cut task request;
 * validateParam returns an empty Optional, so any values pass.
 */
package com.syrirel.teach.repository.model.request.cutRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Optional;

/**
 * 试题切分任务请求
 */
@Data
public class QuestionCutRequest extends AbstractRequest {
    @ApiModelProperty("学段")
    private Long termId;

    @ApiModelProperty("学科")
    private Long subjectId;

    @ApiModelProperty("任务节点状态")
    private Integer taskNodeStatus;

    /**
     * A single String holds either a package id or a name; nothing here parses it.
     */
    @ApiModelProperty("题包id/名称")
    private String packageStr;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
