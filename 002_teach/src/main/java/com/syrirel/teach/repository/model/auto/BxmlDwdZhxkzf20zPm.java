/*
 * Has the same count and totalPoints fields as BxmlDwdDkpm, but is keyed by a group code, a group
 * name and an Integer groupType instead of a subject.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class BxmlDwdZhxkzf20zPm {
    private Integer classRankingCount;
    private String groupCode;
    private String groupName;
    private Integer groupType;
    private Integer leagueCount;
    private Integer schoolRankingCount;
    private BigDecimal totalPoints;
    private Long examId;
    private String studentCode;
    private Integer scoreType;
}
