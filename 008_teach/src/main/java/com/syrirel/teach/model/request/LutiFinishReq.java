/*
 * @NotNull rejects a missing paperId or type only when the object is validated, for example
 * through @Valid.
 */
package com.syrirel.teach.model.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 录题完成：type 1-结构录题完成，2-推荐题录题完成
 */
@Data
public class LutiFinishReq {

    @NotNull(message = "试卷id不能为空")
    private Long paperId;

    @NotNull(message = "录题类型不能为空")
    private Integer type;

}
