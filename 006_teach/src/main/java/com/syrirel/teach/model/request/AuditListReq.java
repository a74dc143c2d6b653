/*
 * Audit-list request that reuses the paper-list filters and adds drawUser and paperStatus.
 */
package com.syrirel.teach.model.request;

import lombok.Data;

import java.util.Optional;

/**
 * 描述:
 * 试卷审核
 * 列表请求类
 */
@Data
public class AuditListReq extends ExamPaperListReq{


    private String drawUser;

    /**
     * 试卷状态
     */
    private Short paperStatus;

    /**
     * Overrides the parent's menuId check, so a null menuId passes here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
