/*
 * Lombok-generated bean that can be created through its builder or an all-fields constructor in
 * declaration order. It holds three line thresholds, an average, a start-to-end score range and
 * three lists.
 */
package com.syrirel.teach.model.exam.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * 分数分布数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class DistributionVo {
    //一本线
    private Double firstLine;
    //本科线
    private Double benKenLine;
    //青备线
    private Double qinBeiLine;
    //平均分
    private BigDecimal avgScore;
    //起始分
    private Integer startScore;
    //结束分
    private Integer endScore;

    private List<PeopleOfScale> scaleList;
    private List<ExamVo> list;

    /**
     * The builder leaves any unset list null rather than empty.
     */
    private List<Integer> reportHistogramDtoList;
}
