/*
 * Lombok data holder for the mq model that carries a package number and name, a group number,
 * template ids, two URLs and a start flag.
 */
package com.syrirel.teach.repository.model.mq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SpreadTextPO {
    private String         url;
    private List<Long>     templateIds;
    private Long           packageNumber;
    private String         packageName;
    @ApiModelProperty(value = "组别number", required = true)
    private Long           groupNumber;
    private String         startUrl;
    /**
     * This is a primitive boolean, so an unset value reads as false instead of null.
     */
    private boolean        startFlag;
}
