package com.syrirel.teach.exam.vo;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * @description 成绩分布统计
 */
@Data
@Builder
public class DistributionVo {

    /**
     * 一本线
     */
    private Integer firstLine;

    /**
     * 本科线
     */
    private Integer benKenLine;

    /**
     * 清北线
     */
    private Integer qinBeiLine;

    /**
     * 最高分
     */
    private Integer startScore;

    /**
     * 最低分
     */
    private Integer endScore;

    /**
     * 图表数据
     */
    private List<PeopleOfScale> reportHistogramDtoList;

    /**
     * 增科率/选择率
     */
    private List<YearTermVo> list;


}
