package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class ExamPaperAuditRejectedTypeDTO {
    /**
     * 试卷审核关系表id
     */
    private Long auditId;

    /**
     * 驳回原因类型 驳回原因类型 1 - 基本信息不对, 2 - 版本不对,3 - 注册号不对, 4 - 试卷破损, 5 - 其他
     */
    private Short reasonType;

    /**
     * 驳回原因描述
     */
    private String reasonDescription;

    /**
     * The subject code is a Long here but a String in ExamKemuDrawListVO.
     */
    private Long subjectCode;

    private String subjectName;

}
