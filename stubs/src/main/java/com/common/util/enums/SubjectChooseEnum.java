/*
 * Stand-in for SubjectChooseEnum of the company library com.common.util (not in this repository and
 * not on a registry): the twelve 3+1+2 subject combinations. Each code is the group subject code of the
 * same combination in 016 com.syrirel.teach.client.enums.GroupSubjectCode (the codes the analytics
 * data carries, e.g. 4 = physics/chemistry/biology, 7 = history/politics/geography).
 */
package com.common.util.enums;

import com.syrirel.teach.client.enums.GroupSubjectCode;

/**
 * 选科组合
 */
public enum SubjectChooseEnum {

    PHYSICS_CHEMISTRY_POLITICS(GroupSubjectCode.PHYSICS_CHEMISTRY_POLITICS),
    PHYSICS_BIOLOGY_POLITICS(GroupSubjectCode.PHYSICS_BIOLOGY_POLITICS),
    PHYSICS_GEOGRAPHY_POLITICS(GroupSubjectCode.PHYSICS_GEOGRAPHY_POLITICS),
    PHYSICS_CHEMISTRY_BIOLOGY(GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY),
    PHYSICS_BIOLOGY_GEOGRAPHY(GroupSubjectCode.PHYSICS_BIOLOGY_GEOGRAPHY),
    PHYSICS_CHEMISTRY_GEOGRAPHY(GroupSubjectCode.PHYSICS_CHEMISTRY_GEOGRAPHY),
    HISTORY_GEOGRAPHY_POLITICS(GroupSubjectCode.HIS_POLITICS_GEOGRAPHY),
    HISTORY_BIOLOGY_POLITICS(GroupSubjectCode.HISTORY_BIOLOGY_POLITICS),
    HISTORY_CHEMISTRY_POLITICS(GroupSubjectCode.HISTORY_CHEMISTRY_POLITICS),
    HISTORY_BIOLOGY_GEOGRAPHY(GroupSubjectCode.HISTORY_BIOLOGY_GEOGRAPHY),
    HISTORY_CHEMISTRY_GEOGRAPHY(GroupSubjectCode.HISTORY_CHEMISTRY_GEOGRAPHY),
    HISTORY_CHEMISTRY_BIOLOGY(GroupSubjectCode.HISTORY_CHEMISTRY_BIOLOGY);

    private final Integer code;

    SubjectChooseEnum(GroupSubjectCode groupSubjectCode) {
        this.code = Integer.valueOf(groupSubjectCode.getGroupCode());
    }

    public Integer getCode() {
        return code;
    }
}
