/*
 * Pairs a string code with a name; both constructors are generated.
 */
package com.syrirel.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 编码与名称
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TagVO {
    private String code;
    private String name;
}
