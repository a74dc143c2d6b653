/*
 * Pairs a label with a Long teacher count as one serializable Lombok value; a count never set
 * stays null.
 */
package com.syrirel.teach.client.model.research;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class HistogramApiInfo implements Serializable {

    private String name;

    private Long teacherCount;

}
