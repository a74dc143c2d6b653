/*
 * Four status flags; Boolean wrappers allow null, distinct from false.
 */
package com.syrirel.teach.pub.api.model.vo;

import lombok.Data;

@Data
public class StatusVo {
    private Boolean isDeleted;

    private Boolean isFrozen;

    private Boolean isResigned;

    private Boolean isActivated;
}
