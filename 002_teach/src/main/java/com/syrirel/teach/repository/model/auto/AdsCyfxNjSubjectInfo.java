/*
 * Holds the average score of a group subject within an exam and school, along with classType and
 * threeOneTwoSubjectCode; @Data adds the accessors.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsCyfxNjSubjectInfo {
    private String groupSubjectCode;
    private String groupSubjectName;
    private BigDecimal scoreAvg;
    private Long examCode;
    private Long schoolCode;
    private Integer classType;
    private String threeOneTwoSubjectCode;
}
