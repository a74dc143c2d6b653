/*
 * Holds an index code and name with two separate String values.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class JsCore {
    private Long indexCode;
    private String indexName;
    private String indexValue;
    private String indexValue2;
}
