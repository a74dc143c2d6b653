/*
 * Pairs a Long code with a name; it has the same shape as BaseTypeVo.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import lombok.Data;

/**
 * 编码与名称
 */
@Data
public class TextBookVo {
    private Long code;
    private String name;
}
