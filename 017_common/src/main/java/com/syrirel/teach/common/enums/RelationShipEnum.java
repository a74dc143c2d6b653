/*
 * Pairs each relation code "01" to "06" with a sex code, "01" or "02", the same codes SexEnum uses
 * for 男性 and 女性, and builds two lookups keyed by relation code when the class initialises.
 */
package com.syrirel.teach.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 关系枚举
 */
public enum RelationShipEnum {
    父亲("01", "01"),
    母亲("02", "02"),
    祖父("03", "01"),
    祖母("04", "02"),
    外祖父("05", "01"),
    外祖母("06", "02"),
    ;
    private String codeValue;
    private String sexValue;
    /**
     * Relation code to sex code, e.g. "03" gives "01"; there is no "99" entry here, so such a code
     * yields null.
     */
    public static Map<String, String> map = new HashMap<String, String>();
    /**
     * Relation code to constant name, e.g. "05" gives 外祖父.
     */
    public static Map<String, String> relationMap = new HashMap<String, String>();

    public String getCodeValue() {
        return codeValue;
    }

    public String getSexValue() {
        return sexValue;
    }

    RelationShipEnum(String codeValue, String sexValue) {
        this.codeValue = codeValue;
        this.sexValue = sexValue;
    }

    static {
        for (RelationShipEnum relationShip : values()) {
            map.put(relationShip.codeValue, relationShip.sexValue);
        }

    }

    static {
        for (RelationShipEnum e : values()) {
            relationMap.put(e.codeValue, e.name());
        }
    }
}
