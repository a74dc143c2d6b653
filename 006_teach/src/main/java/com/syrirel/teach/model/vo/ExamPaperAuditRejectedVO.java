package com.syrirel.teach.model.vo;

import lombok.Data;

import java.util.LinkedHashSet;

@Data
public class ExamPaperAuditRejectedVO {
    /**
     * 驳回原因类型 1 - 基本信息不对, 2 - 版本不对, 3 - 注册号不对, 4 - 试卷破损, 5 - 其他
     */
    private LinkedHashSet<Short> reasonType;

    /**
     * 驳回原因描述
     */
    private String reasonDescription;

    /**
     * The set keeps insertion order and drops subjects that SubjectDTO equals treats as
     * duplicates.
     */
    private LinkedHashSet<SubjectDTO> subjects;
}
