/*
 * Serializable record of one subject's change, holding an exact BigDecimal rate, the subject name
 * and a whole-number added value.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ResourceChangeApiInfo implements Serializable {

    private BigDecimal resourceChangeRate;
    private String subjectName;
    /**
     * Boxed Long, so it stays null until set rather than defaulting to zero.
     */
    private Long addValue;
}
