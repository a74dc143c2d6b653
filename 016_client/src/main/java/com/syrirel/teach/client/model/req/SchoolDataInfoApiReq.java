/*
 * Request holder with no fields, so both its builder and its no-argument constructor yield an
 * empty object.
 */
package com.syrirel.teach.client.model.req;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
public class SchoolDataInfoApiReq {
}
