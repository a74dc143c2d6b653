/*
 * Bundles headline exam statistics: whole counts as Integer, averages and rates as BigDecimal.
 */
package com.syrirel.teach.model.exam.vo;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ShowCoreVo {
    private   Integer  totalEntranceCount;//参加考试总人次
    private   Integer  entranceTime;//进线次数
    private  BigDecimal  avgEntrance;//平均进入线人数（人）
    private  BigDecimal  tbAvgRate;//平均本科上线率
    private  Integer  wlRatio;//理科一段率
    private  Integer  lsRatio;//二段率
    private  BigDecimal  qingbeiAvgRate;//全科青北达线率
    private  BigDecimal  yibenAvgRate;//平均一本达线率
    private  BigDecimal  benkeAvgRate;//平均本科达线率
    private  BigDecimal  zhuankeAvgRate;//平均专科达线率

}
