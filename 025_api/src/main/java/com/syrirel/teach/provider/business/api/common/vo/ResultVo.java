/*
 * Generic response envelope carrying a status code, a message and a typed payload; every
 * constructor chains down to the three-argument one.
 */
package com.syrirel.teach.provider.business.api.common.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 统一返回结果：code 1 表示成功，-1 表示失败，100 表示参数非法（见 ResultMapper）。
 * 服务端（用户中心各 provider 的 controller）与 Feign 客户端共用这一结构。
 */
@Data
public class ResultVo<T> implements Serializable {

    private static final long serialVersionUID = 4393744516209226513L;

    /**
     * 状态码
     */
    private int code;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 返回数据
     */
    private T result;

    /**
     * 无参构造即成功结果，ResultMapper.ok() 依赖于此。
     */
    public ResultVo() {
        this(1, "操作成功");
    }

    /**
     * The payload is left null, as for a result that carries only a code and a message.
     */
    public ResultVo(int code, String message) {
        this(code, message, null);
    }

    public ResultVo(int code, String message, T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    /**
     * 是否成功
     */
    public boolean success() {
        // Only code 1 counts as success; -1, 100 or any other code returns false.
        return code == 1;
    }
}
