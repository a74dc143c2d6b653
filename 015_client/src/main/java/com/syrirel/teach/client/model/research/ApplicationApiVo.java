/*
 * Carries a histogramList of ApplicationDetailApiInfo entries; equality and hashCode compare that
 * list, so two instances match when their lists are equal element by element.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 应用率
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode
@Data
@ToString
public class ApplicationApiVo implements Serializable {

    private List<ApplicationDetailApiInfo> histogramList;
}
