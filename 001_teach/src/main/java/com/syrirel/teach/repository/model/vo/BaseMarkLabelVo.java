/*
 * Carries one mark option's id, code and name with a Boolean checked flag that can also be null; a
 * builder is generated.
 */
package com.syrirel.teach.repository.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 标注项（知识点、难度、学科素养）及是否选中
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BaseMarkLabelVo {
    private Long id;
    private Long code;
    private String name;
    private Boolean checked;
}
