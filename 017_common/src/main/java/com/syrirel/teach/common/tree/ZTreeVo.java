/*
 * Tree node bean whose children list starts null. Lombok's equals, hashCode and toString recurse
 * through children, so their cost grows with subtree size, and a cycle would overflow the stack.
 */
package com.syrirel.teach.common.tree;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * zTree 树节点：平铺列表按 id/parentId 组装成树
 */
@Data
public class ZTreeVo implements Serializable {

    private static final long serialVersionUID = 1839046702217035183L;

    /**
     * 节点id
     */
    private Long id;

    /**
     * 父节点id
     */
    private Long parentId;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否选中
     */
    private Boolean checked;

    /**
     * 子节点
     */
    private List<ZTreeVo> children;
}
