/*
 * Serializable tree node holding an id, parent id, name, code, grade, cascade value and label, and
 * a list of child nodes of the same type, so a tree nests recursively.
 */
package com.syrirel.teach.provider.business.api.common.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 树节点
 */
@Data
public class BaseTree implements Serializable {

    private static final long serialVersionUID = -2658400155123578802L;

    /**
     * 节点id
     */
    private Long id;

    /**
     * 父节点id，由平铺列表组装成树时使用
     */
    private Long parentId;

    /**
     * 名称
     */
    private String name;

    /**
     * 编码
     */
    private String code;

    /**
     * 层级
     */
    private Integer grade;

    /**
     * 选项值（前端级联组件使用）
     */
    private String value;

    /**
     * 选项名（前端级联组件使用）
     */
    private String label;

    /**
     * 子节点
     */
    private List<BaseTree> children;

    public BaseTree() {
    }

    /**
     * Fills only id, name, code and grade; parentId, value, label and children stay null until
     * set.
     */
    public BaseTree(Long id, String name, String code, Integer grade) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.grade = grade;
    }
}
