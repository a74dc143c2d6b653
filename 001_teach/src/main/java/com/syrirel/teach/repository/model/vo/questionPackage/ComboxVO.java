/*
 * Holds the stage tree and a creator list built from BaseTypeVo code-and-name pairs.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.BaseTypeVo;

import java.util.List;

import lombok.Data;

/**
 * 建包时的下拉选项：学段及其年级、学科；题包列表的创建人（code 为创建人id）
 */
@Data
public class ComboxVO {
    private List<StageVo> stageList;
    private List<BaseTypeVo> creatorList;
}
