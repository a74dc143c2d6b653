/*
 * Lowercase file-extension strings for jpg and png, without the leading dot.
 */
package com.syrirel.teach.commons.constant;

public class SuffixConstant {

    /**
     * jpg后缀
     */
    public static final String JPG="jpg";

    /**
     * png后缀
     */
    public static final String PNG="png";
}
