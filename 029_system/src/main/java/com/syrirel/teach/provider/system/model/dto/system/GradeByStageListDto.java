/*
 * Request body that carries only a list of stage ids. Lombok supplies its accessors, equals and
 * hashCode.
 */
package com.syrirel.teach.provider.system.model.dto.system;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class GradeByStageListDto implements Serializable {

    private static final long serialVersionUID = -7883547752860136240L;

    @ApiModelProperty("学段集合")
    private List<Long> stageList;

}
