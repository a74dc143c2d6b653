/*
 * For one student, exam, scoreType and subject, holds totalPoints as a BigDecimal and three
 * Integer count fields for class, school and league.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class BxmlDwdDkpm {
    private Integer classRankingCount;
    private Integer leagueCount;
    private Integer schoolRankingCount;
    private String subjectCode;
    private String subjectName;
    private BigDecimal totalPoints;
    private Long examId;
    private String studentCode;
    private Integer scoreType;
}
