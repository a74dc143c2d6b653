/*
 * Wraps a list of HistogramApiInfo entries; it has no Lombok builder, so instances come from the
 * two constructors or setters.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResourceContributionApiInfo implements Serializable {

    private List<HistogramApiInfo> histogramList;
}
