package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 卷子-大题-选做题_必做题业务类
 * @TableName exam_structure_elective_required
 */
@TableName(value ="exam_structure_elective_required")
@Data
public class ExamStructureElectiveRequiredBiz {
    /**
     * 卷子大题_选做题_必做题
     */
    private Long id;

    /**
     * 卷子试卷ID
     */
    private Long paperId;

    /**
     * 卷子大题题号
     */
    private Integer questionNo;

    /**
     * 卷子大题选做题_题目必做题:0-必做题 1-选做题
     */
    private Byte electiveOrRequired;

    /**
     * 卷子大题选做题_选做规则_比如: "选做5选2"
     */
    private String electiveValue;

    /**
     * 删除标记
     */
    private Boolean delFlag;

}
