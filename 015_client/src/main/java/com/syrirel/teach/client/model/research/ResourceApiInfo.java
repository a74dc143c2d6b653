/*
 * Serializable holder that pairs a GrowthApiInfo with a count and a title, filled through Lombok
 * constructors, setters or builder.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ResourceApiInfo implements Serializable {

    private GrowthApiInfo growthInfo;
    private Integer totalCount;
    private String title;
}
