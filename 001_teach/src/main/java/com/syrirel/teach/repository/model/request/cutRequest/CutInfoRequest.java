/*
 * Pairs a package, group and template with the CoordinateRequest entries to cut; validateParam
 * returns an empty Optional, so every instance passes.
 */
package com.syrirel.teach.repository.model.request.cutRequest;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Optional;

/**
 * 切题信息请求
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CutInfoRequest extends AbstractRequest {
    @ApiModelProperty("题包编号")
    private Long packageNumber;

    @ApiModelProperty("组编号")
    private Long groupNumber;

    @ApiModelProperty("模版编号")
    private Long templateNumber;

    @ApiModelProperty("模版序号")
    private Integer serialNumber;

    /**
     * May be null or empty; nothing in this class checks it.
     */
    @ApiModelProperty("坐标集合")
    private List<CoordinateRequest> coordinateRequests;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
