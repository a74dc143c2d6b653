/*
 * Pairs each cache key with a readable description. Callers read the key through getKey and the
 * description through getDesc.
 */
package com.syrirel.teach.enums;

/**
 * @Classname CacheEnum
 **/
public enum CacheEnum {

    /**
     * 用户新增训考信息
     */
    USER_ADD_SCHEME("U:SCE", "用户新增训考信息"),
    USER_ADD_SCHEME_EXAM("U:SCE:EXAM:AD", "用户新增训考节奏"),
    USER_UPDATE_SCHEME_EXAM("U:SCE:EXAM:UP", "用户更新训考节奏"),
    USER_ASSOCIATE_SCHEME_EXAM("U:SCE:EXAM:ASS", "用户关联试卷"),
    USER_ON_OFF_SHELF_DEL_SCHEME("U:SCE:ON:OFF:DEL", "用户上/下架删除，训考体系"),

    /**
     * Unlike the fixed keys above, this key holds a %s placeholder, so it is a pattern to be
     * filled in before use.
     */
    USER_TOKEN("XUNKAO:U:T:%s", "用户token"),
    ;

    /**
     * key
     */
    private String key;

    /**
     * 描述
     */
    private String desc;

    CacheEnum() {
    }

    CacheEnum(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
