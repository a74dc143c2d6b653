/*
 * Lombok @Data row holder with a chart type, a BigDecimal head count, a ranking section label, a
 * school code and an exam id.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class Ads1214Klpmfb {
    private Integer chartType;
    private BigDecimal numOfPeople;
    private String rankingSection;
    private String schoolCode;
    private Long examId;
}
