/*
 * Pairs each relation code, "01" to "06" and "99", with a code from a second numbering. When the
 * enum class initialises, the static block copies every pair into the public map from the first
 * code to the second, so map.get("01") gives "2" and map.get("99") gives "7".
 */
package com.syrirel.teach.common.enums;

import java.util.HashMap;
import java.util.Map;

/*
 * 关系编码 新-旧 用户中心
 * */
public enum OldBasicRelationEnum {
    父亲("01","2"),
    母亲("02","1"),
    祖父("03","4"),
    祖母("04","3"),
    外祖父("05","6"),
    外祖母("06","5"),
    其他("99","7");

    private String codeValue;

    private String oldBasicValue;

    /**
     * Declared above the static block so the map already exists when the block fills it.
     */
    public static Map<String, String> map = new HashMap<String, String>();
    public String getCodeValue() {
        return codeValue;
    }

    public String getOldBasicValue() {
        return oldBasicValue;
    }
    OldBasicRelationEnum(String codeValue, String oldBasicValue) {
        this.codeValue = codeValue;
        this.oldBasicValue = oldBasicValue;
    }

    static{
        for (OldBasicRelationEnum relation: values()){
            map.put(relation.codeValue,relation.oldBasicValue);
        }
    }
}
