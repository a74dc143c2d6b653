package com.syrirel.teach.repository.model.vo.questionPackage;

import com.syrirel.teach.repository.model.vo.knowledge.StageVo;

import java.util.List;

import lombok.Data;

/**
 * 建包时的下拉选项：学段及其年级、学科
 */
@Data
public class ComboxVO {
    private List<StageVo> stageList;
}
