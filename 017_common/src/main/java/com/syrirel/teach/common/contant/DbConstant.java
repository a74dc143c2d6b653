/*
 * Shared constants: the value 0 as a String and as an Integer, and the string "admin".
 */
package com.syrirel.teach.common.contant;

public class DbConstant {

    public static final String NONE_DEL = "0";
    public static final Integer NONE_DEL_NUM = 0;
    public static final String ADMIN = "admin";

}
