package com.syrirel.teach.model.request;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description: 试卷审核
 */
@Data
public class ExamPaperAuditPassReq {

    /**
     * 试卷id
     */
    @NotNull(message = "试卷id不能为空")
    private Long paperId;
    /**
     * 通过 1 、退回 2、 驳回 3
     */
    @Min(1)
    @Max(3)
    @NotNull(message = "操作类型不能为空")
    private Short type;

    /**
     * 菜单id
     */
    @NotNull(message = "菜单id不能为空")
    private Long menuId;




}
