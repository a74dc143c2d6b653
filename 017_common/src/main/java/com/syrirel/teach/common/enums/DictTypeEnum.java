/*
 * Dictionary categories whose Chinese constant names label the camel-case key returned by
 * getValue. A static block gathers every key into list in declaration order, so list.contains can
 * check whether a string is a known dictionary type.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum DictTypeEnum {
    性别("sex"),
    在岗状态("postStatus"),
    证件类型("idCardType"),
    教师资格证种类("certificationType"),
    教龄("educateAge"),
    政治面貌("politics"),
    编制类别("institutionType"),
    职务类别("dutyType"),
    职称类别("technicalPost"),
    骨干教师类型("masterTeacherType"),
    最高学历("highestEducation"),
    婚姻状态("maritalStatus"),
    毕业院校("graduateSchool"),
    民族("nation"),
    国籍("nationality"),
    健康状况("health"),
    血型("blood"),
    在校状态("inSchool"),
    学生类别("stuType"),
    就读方式("studyWay"),
    正高级职称("isSeniorTitle"),
    港澳台侨("emigrant"),
    行业("business"),
    特长生("speciality"),
    办学类型("schoolNature"),
    学历("educationType"),
    户口性质("household"),
    宗教信仰("religion"),
    账号状态("accountStatus"),
    是否状态("trueorfalse"),
    应用分类("appType"),
    亲子关系("relationShip"),
    学生类型("studentType"),
    /**
     * The lone semicolon ends the constant list, and the trailing comma before it lets a new entry
     * be added on its own line.
     */
    ;
    private String value;
    /**
     * Filled once the constants exist. The list is public and mutable, so any change made from
     * outside is seen by every reader.
     */
    public static List<String> list = new ArrayList<String>();

    static {
        for (DictTypeEnum dictType : DictTypeEnum.values()) {
            list.add(dictType.getValue());
        }
    }
    public String getValue() {
        return value;
    }

    DictTypeEnum(String value) {
        this.value = value;
    }
}
