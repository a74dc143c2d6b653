/*
 * Carries the template number as the request body for finishing an annotation. Lombok generates
 * accessors and a builder, and the class extends the shared request base so it can take part in
 * that base's validation step.
 */
package com.syrirel.teach.repository.model.dto.groupTask;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Optional;

@ApiModel("标注完成")
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class FinishAnnoationDto extends AbstractRequest implements Serializable {


    private static final long serialVersionUID = 7574837749280596790L;

    @ApiModelProperty("模板number")
    private Long templateNumber;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

}
