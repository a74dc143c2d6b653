/*
 * Maps each sync kind to its tag code string, and maps a code back to its constant with a
 * case-insensitive lookup.
 */
package com.syrirel.teach.mq.enums;

/**
 * es操作类型
 */
public enum  SyncDataTypeEnum {

    学生("es_tag_01"),
    教职工("es_tag_02"),
    教研("es_tag_03"),
    审核学生("es_tag_11"),
    审核教师("es_tag_12"),
    审核学校("es_tag_13"),
    TK_SYNC_SCHOOL("es_tag_21"),
    TK_SYNC_TEACHER("es_tag_22"),
    TK_SYNC_ORG_USER("es_tag_23"),
    未知("es_tag_99");

    private String codeValue;

    public String getCode() {
        return codeValue;
    }
    SyncDataTypeEnum(String codeValue) {
        this.codeValue = codeValue;
    }

    /**
     * 根据code匹配枚举
     */
    public static SyncDataTypeEnum matchCode(String code) {
        // Linear scan in declaration order, so matchCode("ES_TAG_02") returns 教职工; null or any
        // unmatched code falls through to 未知.
        for (SyncDataTypeEnum opCode:SyncDataTypeEnum.values()) {
            if(opCode.codeValue.equalsIgnoreCase(code)){
                return opCode;
            }
        }
        return 未知;
    }
}
