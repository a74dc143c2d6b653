/*
 * Built through PromotionVos.builder(), because @Builder without @NoArgsConstructor leaves no
 * public no-arg constructor.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PromotionVos {
    private String year;
    private Long peopleValue;
}
