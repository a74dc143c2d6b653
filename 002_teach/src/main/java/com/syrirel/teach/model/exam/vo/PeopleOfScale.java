package com.syrirel.teach.model.exam.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 描述：对象实体类
 */
@Data
public class PeopleOfScale {

    /**分数段*/
    private Integer onAScale;

    /**拥有人数*/
    private Integer numOfPeople;

    /**平均分数*/
    private BigDecimal avgScore;

    /**满分*/
    private Integer fullScore;
}
