/*
 * An empty data type: its builder and constructor yield field-less instances, and all of them are
 * equal.
 */
package com.syrirel.teach.feign.model.res;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
public class SchoolDataInfoResp {
}
