/*
 * Wraps a single list of SelectionProportionVo entries in an object that has Lombok accessors.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 选科填报率变化
 */
@Data
public class SubjectSelectionVo {
    private List<SelectionProportionVo> list;
}
