/*
 * Request naming the questions to act on; per its property note, an empty list means all
 * questions.
 */
package com.syrirel.teach.repository.model.dto.question;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Optional;

@Data
public class SysEsQuestionDTO extends AbstractRequest {

    @ApiModelProperty("题目ID集合，穿空数据为全部")
    private List<Long> questionNumberList;
    /**
     * 参数校验
     *
     * @return Optional
     */
    @Override
    public Optional<String> validateParam() {
        // Always passes validation, so a null or empty list is accepted.
        return Optional.empty();
    }
}
