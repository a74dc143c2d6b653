/*
 * Groups code-and-name tag lists for putWay and input mode with StageVO entries, each pairing a
 * stage tag with its subject tags.
 */
package com.syrirel.teach.repository.model.biz;

import com.syrirel.vo.StageVO;
import com.syrirel.vo.TagVO;

import java.util.List;

import lombok.Data;

/**
 * 题库管理的筛选条件
 */
@Data
public class TiKuManageConditionResponsBiz {
    private List<TagVO> putWayList;
    private List<TagVO> inputModeList;
    private List<StageVO> stageList;
}
