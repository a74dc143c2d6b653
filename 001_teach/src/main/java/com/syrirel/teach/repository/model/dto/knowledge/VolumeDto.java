/*
 * Request body for listing volumes within one stage, subject and textbook edition, the level
 * between TextBookDto and ChapterDto.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Optional;

@Data
public class VolumeDto extends AbstractRequest {

    @ApiModelProperty(value = "学段id", required = true)
    private Long termId;

    @ApiModelProperty(value = "学科id", required = true)
    private Long subjectId;

    @ApiModelProperty(value = "教材版本id", required = true)
    private Long textBookId;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
