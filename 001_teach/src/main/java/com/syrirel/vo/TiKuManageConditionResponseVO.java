/*
 * Has the same fields as TiKuManageConditionResponsBiz, but it is a separate type with no shared
 * parent.
 */
package com.syrirel.vo;

import java.util.List;

import lombok.Data;

/**
 * 题库管理的筛选条件
 */
@Data
public class TiKuManageConditionResponseVO {
    private List<TagVO> putWayList;
    private List<TagVO> inputModeList;
    private List<StageVO> stageList;
}
