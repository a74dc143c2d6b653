/*
 * Builds a forest from flat nodes in two passes: first every node gets a fresh children list and
 * is indexed by id, then each node is attached under its indexed parent or kept as a root.
 */
package com.syrirel.teach.util.tree;

import com.syrirel.teach.provider.business.api.common.vo.BaseTree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 树工具：把带 parentId 的平铺节点组装成树
 */
@Component
public class TreeUtils {

    /**
     * 父节点不在列表中（或为空、为 0）的节点作为根，其余挂到父节点的 children 下，保持原顺序
     */
    public List<BaseTree> zTreetoTreeList(List<BaseTree> nodes) {
        Map<Long, BaseTree> nodeMap = new LinkedHashMap<>();
        nodes.forEach(node -> {
            node.setChildren(new ArrayList<>());
            // With duplicate ids the later node replaces the earlier in the map, so children
            // attach to the later one.
            nodeMap.put(node.getId(), node);
        });
        List<BaseTree> roots = new ArrayList<>();
        for (BaseTree node : nodes) {
            // A parentId of 0, or one naming no listed node, finds nothing in the map unless some
            // node has that id; e.g. ids 1 and 2 with parents 0 and 1 give root 1 holding node 2.
            BaseTree parent = node.getParentId() == null ? null : nodeMap.get(node.getParentId());
            if (parent == null) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
