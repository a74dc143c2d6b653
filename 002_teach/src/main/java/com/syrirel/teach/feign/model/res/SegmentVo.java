/*
 * A base row of count, rate and title, built with @SuperBuilder so that subclasses' builders can
 * set these fields.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@SuperBuilder
@NoArgsConstructor
public class SegmentVo {
    private Long count;
    private BigDecimal rate;
    private String title;
}
