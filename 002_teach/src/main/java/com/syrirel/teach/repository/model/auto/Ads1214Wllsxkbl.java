/*
 * Lombok @Data row holder pairing a compare name with BigDecimal history and physics head counts
 * for one school code and exam id.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class Ads1214Wllsxkbl {
    private String compareName;
    private BigDecimal historyPeople;
    private BigDecimal physicsPeople;
    private String schoolCode;
    private Long examId;
}
