/*
 * Carries summary figures across exams: head counts, the number of exams, and averaged
 * participation, fill-in and admission-line rates.
 */
package com.syrirel.teach.exam.vo;

import lombok.Data;

@Data
public class ShowCoreVo {


    /**
     * 总人数
     */
    private Integer peopleNum;

    /**
     * 考试数量
     */
    private Integer examNum;

    /**
     * 平均参考率
     */
    private Double averageReference;

    /**
     * 平均填报率
     */
    private Double averageFill;

    /**
     *物理人数
     */
    private Integer physicsNum;

    /**
     * 历史人数
     */
    private Integer historyNum;

    /**
     * 平均清北率
     */
    private Double averageQingBei;

    /**
     * 平均一本率
     */
    private Double averageYiBen;

    /**
     * 平均本科率
     */
    private Double averageBenKe;

    /**
     * 平均专科率
     */
    private Double averageZhuanKe;



}
