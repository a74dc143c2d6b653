package com.syrirel.teach.model.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * <h1>试卷审核被拒详情数据结构</h1>
 */
@Data
public class ExamPaperAuditRejectedVO {

    /**
     * 驳回原因类型数组（1：试卷模糊不清，2：试卷无法打开，3：缺题目类型，4：未分类，5：其他）
     */
    private List<Short> reasonType = new ArrayList<>();
    /**
     * 驳回原因描述
     */
    private String reasonDescription;
    /**
     * 驳回的学科及对应id
     */
    private List<SubjectDTO> subjects = new ArrayList<>();

}
