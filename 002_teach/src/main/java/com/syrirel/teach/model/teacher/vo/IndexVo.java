/*
 * Holds three String fields; Lombok adds a no-arg constructor, an all-args constructor and a
 * builder for building it.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class IndexVo {
    private String totalCount;
    private String title;
    private String change;
}
