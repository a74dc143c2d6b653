/*
 * Carries a decimal teacher resource rate alongside teacher and subject ranking lists, with
 * Lombok-generated accessors.
 */
package com.syrirel.teach.model.vo.research;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ContributeRankVo {

    private BigDecimal teacherResourceRate;
    private List<TeacherRank> teacherRank;
    private List<SubjectRank> subjectRank;
}
