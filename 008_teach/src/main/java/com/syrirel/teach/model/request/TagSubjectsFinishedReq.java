/*
 * Request payload naming one paper and the subject codes whose tagging is finished; a null paper
 * id fails validation.
 */
package com.syrirel.teach.model.request;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class TagSubjectsFinishedReq {

    @NotNull(message = "试卷id不能为空")
    private Long paperId;

    /**
     * Size accepts one to three codes; a null list still passes this check.
     */
    @Size(min = 1, max = 3, message = "学科编码不能为空")
    private List<Long> subjectCodes;

}
