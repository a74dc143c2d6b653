/*
 * Pairs the input items whose batch failed with the results of the batches that succeeded.
 */
package com.syrirel.teach.util;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PagerHandleResult<T, V> {
    private List<T> errList;
    private List<V> resultList;
}
