package com.syrirel.teach.exam.dto;

import lombok.Data;

/**
 * QuestRequestDto.java
 *
 **/

@Data
public class QuestRequestDto extends QuestBaseRequestDto {
    //科目编号
    private Long subjectCode;
    //考试类型
    private String examType;
    //科目类型
    private Integer subjectType;
}
