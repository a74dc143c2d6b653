/*
 * Request for the question structure of one paper under a menu. Both ids are required only through
 * their @NotNull annotations.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description: 试题列表结构
 */
@Data
public class ExamPaperStructureListReq extends AbstractRequest {
    /**
     * 菜单id
     */
    @NotNull(message = "菜单id不能为空")
    private Long menuId;
    /**
     * 试卷id
     */
    @NotNull(message = "试卷id不能为空")
    private Long paperId;



    /**
     * Always reports valid, so null ids are rejected only where bean validation runs.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
