/*
 * Response body carrying one schemeId; the boxed Long stays null until set.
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
public class AddSchemeBaseVO {
    private Long schemeId;
}
