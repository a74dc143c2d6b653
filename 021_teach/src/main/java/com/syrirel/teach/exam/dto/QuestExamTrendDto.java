package com.syrirel.teach.exam.dto;

import lombok.Data;

/**
 * QuestExamTrendDto.java
 **/

@Data
public class QuestExamTrendDto extends QuestBaseRequestDto {
    //科目编号
    private Long subjectCode;
    //科目类型
    private Integer subjectType;
}
