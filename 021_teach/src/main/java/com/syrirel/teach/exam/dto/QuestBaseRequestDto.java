package com.syrirel.teach.exam.dto;

import lombok.Data;

/**
 * QuestBaseRequestDto.java
 *
 * 基础查询参数Vo
 **/

@Data
public class QuestBaseRequestDto {
    //初始成绩学校id
    private Long schoolId;
    //初始成绩学期编号
    private Long tearmId;
    //初始成绩年级编号
    private Long gradeId;
}
