package com.syrirel.teach.exam.dto;

import lombok.Data;

/**
 * QuestRightRateDto.java
 **/

@Data
public class QuestRightRateDto extends QuestBaseRequestDto {
    //科目编号
    private Long subjectCode;
    //考试类型
    private String examType;
}
