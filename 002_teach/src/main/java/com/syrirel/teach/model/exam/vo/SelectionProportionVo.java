package com.syrirel.teach.model.exam.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Description：选考比例
 **/
@Data
public class SelectionProportionVo {

    /**考试id**/
    private Long examId;

    /**考试名称**/
    private String  examName;

    /**填涂率**/
    private BigDecimal fillRate;

    /**物理人数**/
    private BigDecimal physicsPeople;

    /**历史人数**/
    private BigDecimal historyPeople;

    /**考试日期**/
    private Date examDate;
}
