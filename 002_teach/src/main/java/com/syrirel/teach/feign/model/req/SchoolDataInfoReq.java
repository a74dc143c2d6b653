/*
 * Empty request body: the builder yields an instance with no properties.
 */
package com.syrirel.teach.feign.model.req;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
public class SchoolDataInfoReq {
}
