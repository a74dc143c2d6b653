/*
 * Holds one histogram bin: the examinee count between startScore and endScore for an exam and
 * school, with type, wlType and subjectCom.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsReportHistogram {
    private BigDecimal endScore;
    private BigDecimal startScore;
    private Integer examineeCount;
    private Long examId;
    private String schoolCode;
    private Integer type;
    private Integer wlType;
    private String subjectCom;
}
