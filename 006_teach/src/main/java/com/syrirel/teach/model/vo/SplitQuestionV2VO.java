/*
 * Adds an original structure id to the fields inherited from SplitQuestionVo.
 */
package com.syrirel.teach.model.vo;

import com.syrirel.teach.repository.model.vo.SplitQuestionVo;
import lombok.Data;

@Data
public class SplitQuestionV2VO extends SplitQuestionVo {

    private Long originalStructureId;
}
