/*
 * The inherited score statistics plus one subject; equality includes the superclass fields because
 * of callSuper = true.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdsStudentList extends StudentScoreRegionRank {
    private String subjectCode;
    private String subjectName;
}
