/*
 * Builder-made rank entry pairing a subject name with its resource count.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

/**
 * @ClassName SubjectRank
 * @Description 科目排行信息
 **/
@Data
@Builder
public class SubjectRank {

    private String subjectName;

    private Long resourceCount;
}
