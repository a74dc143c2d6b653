/*
 * Holds a BigDecimal rate and two ranking lists as one serializable value; Lombok generates
 * accessors, equals, hashCode, toString, both constructors and a builder.
 */
package com.syrirel.teach.client.model.research;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class ContributeRankApiVo implements Serializable {

    /**
     * The generated equals calls BigDecimal.equals, so 0.5 and 0.50 compare unequal.
     */
    private BigDecimal teacherResourceRate;
    private List<TeacherApiRank> teacherApiRank;
    private List<SubjectApiRank> subjectApiRank;

}
