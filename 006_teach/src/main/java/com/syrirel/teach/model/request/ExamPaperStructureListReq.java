/*
 * Request for a paper's structure list that requires menuId and paperId through @NotNull; Lombok
 * @Data generates the accessors.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import lombok.Data;

import java.util.Optional;

import javax.validation.constraints.NotNull;

/**
 * 描述:
 * 试卷结构请求类
 */
@Data
public class ExamPaperStructureListReq extends AbstractRequest {

    /**
     * Always reports no error, so the two ids are checked only when Bean Validation runs.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
    @NotNull(message = "菜单id不能为空")
    private Long menuId;

    @NotNull(message = "试卷id不能为空")
    private Long paperId;

}
