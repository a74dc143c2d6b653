/*
 * Defines the error codes and messages for failed SMS operations on the Tencent, Aliyun and Baidu
 * cloud platforms, exposed through the CommonError interface. Each platform gets its own range of
 * codes, and each message repeats the constant's name.
 */
package com.syrirel.teach.provider.sms.enums;

import com.syrirel.teach.common.exception.CommonError;

public enum SmsCodeEnum implements CommonError {

    /**
     * Tencent template operations use 15000 to 15003, signature and query operations use 15030 to
     * 15038, and sending uses 15050.
     */
    腾讯短信添加模板失败(15000,"腾讯短信添加模板失败"),
    腾讯短信修改模板失败(15001,"腾讯短信修改模板失败"),
    腾讯短信删除模板失败(15002,"腾讯短信删除模板失败"),
    腾讯短信查询模板失败(15003,"腾讯短信查询模板失败"),

    腾讯短信添加签名失败(15030,"腾讯短信添加签名失败"),
    腾讯短信修改签名失败(15031,"腾讯短信修改签名失败"),
    腾讯短信删除签名失败(15032,"腾讯短信删除签名失败"),
    腾讯短信查询签名失败(15033,"腾讯短信查询签名失败"),
    腾讯短信查询套餐包失败(15034,"腾讯短信查询套餐包失败"),
    腾讯短信查询下发状态失败(15035,"腾讯短信查询下发状态失败"),
    腾讯短信查询统计数据失败(15036,"腾讯短信查询统计数据失败"),
    腾讯短信查询回执数据失败(15037,"腾讯短信查询回执数据失败"),
    腾讯短信查询回复数据失败(15038,"腾讯短信查询回复数据失败"),

    腾讯短信发送失败(15050,"腾讯短信发送失败"),

    /**
     * Aliyun codes run from 16000 (client initialisation) to 16009 (send).
     */
    阿里云短信客户端初始化异常(16000,"阿里云短信客户端初始化异常"),
    阿里云短信添加签名失败(16001,"阿里云短信添加签名失败"),
    阿里云短信修改签名失败(16002,"阿里云短信修改签名失败"),
    阿里云短信删除签名失败(16003,"阿里云短信删除签名失败"),
    阿里云短信查询签名失败(16004,"阿里云短信查询签名失败"),
    阿里云短信添加模板失败(16005,"阿里云短信添加模板失败"),
    阿里云短信修改模板失败(16006,"阿里云短信修改模板失败"),
    阿里云短信删除模板失败(16007,"阿里云短信删除模板失败"),
    阿里云短信查询模板失败(16008,"阿里云短信查询模板失败"),

    阿里云短信发送失败(16009,"阿里云短信发送失败"),

    /**
     * Baidu codes run from 17001 to 17007, ending with send.
     */
    百度短信添加签名失败(17001,"百度短信添加签名失败"),
    百度云短信修改签名失败(17002,"百度云短信修改签名失败"),
    百度云短信删除签名失败(17003,"百度云短信删除签名失败"),
    百度云短信添加模板失败(17004,"百度云短信添加模板失败"),
    百度云短信修改模板失败(17005,"百度云短信修改模板失败"),
    百度云短信删除模板失败(17006,"百度云短信删除模板失败"),

    百度云短信发送失败(17007,"百度云短信发送失败"),

    ;


    private int code;

    private String msg;

    /**
     * The message is stored through setMsg, the same setter the interface exposes.
     */
    SmsCodeEnum(int code,String msg){
        this.code = code;
        setMsg(msg);
    }



    public String getMsg() {
        return msg;
    }

    public Integer getCode() {
        return code;
    }

    public CommonError setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
