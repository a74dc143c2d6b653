/*
 * Carries the number of questions in each of three source groups, each paired with its share as
 * preformatted text.
 */
package com.syrirel.teach.exam.vo.quest;

import lombok.Data;

@Data
public class ClassicQuestDistributeVo {

    private Long total;

    /** 普通题*/
    private Long putongQuestNum;
    private String putongQuestPercent;
    /** 经典题*/
    private Long jingdianQuestNum;
    private String jingdianQuestPercent;
    /** 教师自定义*/
    private Long teacherQuestNum;
    private String teacherQuestPercent;
}
