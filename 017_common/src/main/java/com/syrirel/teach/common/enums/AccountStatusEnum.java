/*
 * Account states, each carrying a string code ("1", "2" or "3") that getCode returns.
 */
package com.syrirel.teach.common.enums;

// 账户状态
public enum AccountStatusEnum {
    启用("1"),
    停用("2"),
    锁定("3");

    private String code;// 状态码

    public String getCode() {
        return code;
    }

    AccountStatusEnum(String code) {
        this.code = code;
    }
}
