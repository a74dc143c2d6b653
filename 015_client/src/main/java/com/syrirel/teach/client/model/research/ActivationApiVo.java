/*
 * Wraps a list of ActivationApiInfo entries as histogramList; the list stays null when built with
 * the no-argument constructor or an empty builder.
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
 * 激活率
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode
@Data
@ToString
public class ActivationApiVo implements Serializable {

    private List<ActivationApiInfo> histogramList;

}
