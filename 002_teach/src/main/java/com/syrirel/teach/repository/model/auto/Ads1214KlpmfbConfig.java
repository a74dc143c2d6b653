/*
 * Lombok @Data row holder with a chart type, a BigDecimal head count, a school code and an exam
 * id, but no ranking section.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class Ads1214KlpmfbConfig {
    private Integer chartType;
    private BigDecimal numOfPeople;
    private String schoolCode;
    private Long examId;
}
