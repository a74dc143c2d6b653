/*
 * Groups ResourceChangeApiInfo entries under a title with an overall count, rate and start date;
 * Lombok supplies accessors, both constructors and a builder.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ResourceChangePeriodApiVo implements Serializable {

    private List<ResourceChangeApiInfo> resourceChangeApiInfo;
    private String title;
    /**
     * Boxed Long, so it is null when the builder or no-args constructor leaves it unset.
     */
    private Long totalCount;
    private BigDecimal totalRate;
    private Date startWeek;
}
