/*
 * Pairs a user id with a list of operation type codes, with Lombok-generated accessors, equals and
 * hashCode.
 */
package com.syrirel.teach.repository.model.dto.frontPage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ContributeDto {

    @ApiModelProperty("userId")
    private Long userId;

    @ApiModelProperty("操作类型码集合")
    private List<Integer> operateTypeList;
}
