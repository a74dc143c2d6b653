/*
 * Response body carrying a single int downloadFlag.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
public class CheckDownloadVO {

    /**
     * The builder ignores this initializer, yet an unset int is 0 anyway.
     */
    private int downloadFlag = 0;

}
