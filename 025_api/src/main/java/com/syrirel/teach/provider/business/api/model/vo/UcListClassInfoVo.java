/*
 * Bundles a list of classes and a list of subjects with the brief fields of BaseBriefVo in one
 * object.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;
import lombok.Data;

import java.util.List;

@Data
public class UcListClassInfoVo extends BaseBriefVo {

    private List<UcClassVo> classVoList;

    private List<UcSubjectVo> subjectVoList;
}
