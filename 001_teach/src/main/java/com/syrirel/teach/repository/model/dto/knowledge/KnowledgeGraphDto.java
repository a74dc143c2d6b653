/*
 * Shared query holder for knowledge graph lookups, carrying the stage, subject, edition, volume
 * and question-type ids plus a dictionary category.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class KnowledgeGraphDto extends BaseDto {

    @ApiModelProperty("学段id")
    private Long termId;
    @ApiModelProperty("学科id")
    private Long subjectId;
    @ApiModelProperty("教材版本id")
    private Long textBookId;
    @ApiModelProperty("册别id")
    private Long volumeId;
    @ApiModelProperty("题型id")
    private Long typeId;
    @ApiModelProperty("字典类型：1题目来源、2难度、3题目类型、4题包来源")
    private Integer dictionaryType;

    public KnowledgeGraphDto() {}

    /**
     * Overloads resolve by argument type: new KnowledgeGraphDto(1) boxes to Integer and sets
     * dictionaryType, while 1L sets subjectId; a bare null is ambiguous and will not compile.
     */
    public KnowledgeGraphDto(Integer dictionaryType) {
        this.dictionaryType = dictionaryType;
    }

    public KnowledgeGraphDto(Long subjectId) {
        this.subjectId = subjectId;
    }
}
