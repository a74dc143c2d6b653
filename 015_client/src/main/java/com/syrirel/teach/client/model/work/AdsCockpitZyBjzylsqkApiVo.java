package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 描述: 班级作业流水情况
 */
@Data
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AdsCockpitZyBjzylsqkApiVo implements Serializable {

    /**
     * 班级名称
     */
    private String className;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 班级总人数
     */
    private Integer classNum;

    /**
     * 布置作业人数
     */
    private String bjAssignCount;

    /**
     * 布置作业占比
     */
    private String bjAssignProprotion;

    /**
     * 提交作业人数
     */
    private String bjSubmitCount;

    /**
     * 提交作业占比
     */
    private String bjSubmitProprotion;

    /**
     * 完成批改人数
     */
    private String bjCheckCount;

    /**
     * 完成批改占比
     */
    private String bjCheckProprotion;
}
