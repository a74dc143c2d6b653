/*
 * One histogram entry pairing a time range label with a Long count; Lombok supplies accessors,
 * builder, constructors, equals, hashCode and toString.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 激活率数据
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode
@Data
@ToString
public class ActivationApiInfo implements Serializable {
    private String timeRange;
    private Long numberOfSearchesPerCapita;
}
