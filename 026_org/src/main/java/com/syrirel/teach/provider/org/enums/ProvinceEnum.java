/*
 * Declares a province enum that has no constants, so values() returns an empty array.
 */
package com.syrirel.teach.provider.org.enums;

/**
 * 省枚举类
 */
public enum ProvinceEnum {
    ;
}
