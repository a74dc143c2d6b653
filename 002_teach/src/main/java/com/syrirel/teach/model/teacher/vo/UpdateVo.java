/*
 * Mutable Lombok data holder of a period label with updated, not-updated and total counts.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class UpdateVo {
    private String period;
    private Long updatedCount;
    private Long noUpdateCount;
    private Long total;
}
