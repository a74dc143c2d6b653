/*
 * Extends the user account view with stage and subject selections and teaching info; ids are held
 * as a list and a map, and display names as single strings.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class UcResearcherVo extends  UcUcUserAccountVo implements Serializable {

    private static final long serialVersionUID = 2741573047864376174L;
    
    private Long userId;

    private List<String> stageIdList;

    private String stageNames;

    /**
     * Maps each string key to a list of subject id strings.
     */
    private Map<String,List<String>> stageSubjectIdMap;
    
    private String subjectNames;
    
    private List<UcTeacherTeachInfoVo> teachInfoList;

    private Long accountId;

}
