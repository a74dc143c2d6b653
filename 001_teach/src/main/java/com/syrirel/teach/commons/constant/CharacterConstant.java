/*
 * Shared one-character separator strings, declared as String rather than char so they can go
 * straight into String methods such as split and join; none of them is a regex metacharacter, so
 * split treats them literally.
 */
package com.syrirel.teach.commons.constant;

public class CharacterConstant {

    /**
     * 冒号
     */
    public static final String COLON_SPLIT_CHARACTER = ":";

    /**
     * 下划线
     */
    public static final String UNDERLINE_SPLIT_CHARACTER = "_";

    /**
     * 短横线
     */
    public static final String DASH_SPLIT_CHARACTER = "-";

    /**
     * 分号
     */
    public static final String SEMICOLON_SPLIT_CHARACTER = ";";

    /**
     * 逗号
     */
    public static final String COMMA_SPLIT_CHARACTER = ",";

    /**
     * 斜杠
     */
    public static final String SLASH_SPLIT_CHARACTER = "/";

}
