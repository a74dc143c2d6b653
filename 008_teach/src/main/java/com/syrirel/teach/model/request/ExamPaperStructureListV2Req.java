/*
 * Request body for listing an exam paper's structure, carrying a required paper id and a flag that
 * chooses whether all questions are returned.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ExamPaperStructureListV2Req extends AbstractRequest {

    @NotNull(message = "试卷id不能为空")
    private Long paperId;
    /**
     * allQuestions -- 返回题
     * true -- 返回所有题
     * false -- 非所有题
     */
    private boolean allQuestions = false;

    @Override
    public Optional<String> validateParam() {
        // Adds no checks, so the @NotNull constraint on paperId is the only rule shown.
        return Optional.empty();
    }

}
