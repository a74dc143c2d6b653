/*
 * Query holder for knowledge points, filtered by stage and subject ids.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class KnowledgeDto extends BaseDto{

    @ApiModelProperty("学段id")
    private Long termId;
    @ApiModelProperty("学科id")
    private Long subjectId;

    public KnowledgeDto(Long termId, Long subjectId) {
        this.termId = termId;
        this.subjectId = subjectId;
    }

    public KnowledgeDto() {}
}
