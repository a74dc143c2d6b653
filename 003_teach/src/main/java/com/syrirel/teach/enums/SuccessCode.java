/*
 * Pairs UC with code 1 and TIKU with code 0, read through getCode.
 */
package com.syrirel.teach.enums;

public enum SuccessCode {

    UC(1),TIKU(0);

    SuccessCode(){}
    SuccessCode(Integer code){
        this.code=code;
    }
    private Integer code;

    public Integer getCode(){
        return code;
    }
}
