/*
 * Wraps a single list of PrepareApiDetail entries; Lombok generates accessors, equality, toString,
 * both constructors and a builder.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PrepareApiVo implements Serializable {

    private List<PrepareApiDetail> histogramList;
}
