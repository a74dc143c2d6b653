/*
 * Holds a subject name, a preparation count and a sort key as a serializable Lombok value.
 */
package com.syrirel.teach.client.model.research;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/** 校本备课情况
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class PrepareApiDetail implements Serializable {

    // 学科名称
    private String  subjectName;

    //备课数量
    private double  numberOfPrepare;

    /**
     * This field is boxed, so it stays null when unset, whereas the primitive double count
     * defaults to 0.0.
     */
    private Integer sort;

}
