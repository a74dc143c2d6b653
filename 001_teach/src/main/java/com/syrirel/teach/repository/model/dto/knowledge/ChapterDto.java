/*
 * Request body for chapter lookups, carrying the stage, subject, textbook edition and volume ids
 * that narrow the query; Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
public class ChapterDto extends AbstractRequest {

    @ApiModelProperty(value = "学段id", required = true)
    private Long termId;

    @ApiModelProperty(value = "学科id", required = true)
    private Long subjectId;

    @ApiModelProperty(value = "教材版本id", required = true)
    private Long textBookId;

    @ApiModelProperty(value = "册别id", required = true)
    private Long volumeId;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
