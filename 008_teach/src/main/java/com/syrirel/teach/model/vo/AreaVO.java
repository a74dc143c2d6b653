/*
 * Each node holds its sub-areas in children, which starts as an empty list, so a leaf needs no
 * null check unless a setter replaces the list.
 */
package com.syrirel.teach.model.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 试卷适用地区（省、市、区县的树）
 */
@Data
public class AreaVO {

    private Long id;

    private String name;

    private Integer treeLevel;

    private List<AreaVO> children = new ArrayList<>();

}
