/*
 * Nested term value used by the official requests, made of an Integer termId and a Long
 * yearTermId.
 */
package com.syrirel.teach.client.model.req.official;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TermApiInfo {
    private Integer termId;
    private Long yearTermId;
}
