package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 描述: 班级链接发送情况
 */
@Data
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AdsCockpitZyBjjyfszylsqkApiVo implements Serializable {

    /**
     * 班级名
     */
    private String className;

    /**
     * 班级总人数
     */
    private Integer classNum;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 作业题目数量
     */
    private Long pushTopicCount;

    /**
     * 完成作业人数
     */
    private Long accomplishCount;

    /**
     * 完成作业占比
     */
    private String proprotion;
}
