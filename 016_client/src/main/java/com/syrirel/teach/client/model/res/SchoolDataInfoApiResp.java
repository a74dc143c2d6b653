/*
 * Type with no fields; its builder and constructor yield an instance that holds no data.
 */
package com.syrirel.teach.client.model.res;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
public class SchoolDataInfoApiResp {
}
