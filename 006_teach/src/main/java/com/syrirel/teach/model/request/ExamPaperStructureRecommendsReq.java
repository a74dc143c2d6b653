/*
 * Filter request for recommending questions into a paper structure, carrying only drawId.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import lombok.Data;

import java.util.Optional;

/**
 * @description: 试卷结构推题，筛选条件请求类
 */
@Data
public class ExamPaperStructureRecommendsReq extends AbstractRequest {
    /**
     * Makes no checks, so a null drawId passes validateParam.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    /**
     * 需要推题的小题多级id
     */
    private Long drawId;
}
