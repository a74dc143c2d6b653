/*
 * Code–name pair for sessions; SessionServiceImpl.getCodeNames puts the session id, as text, into
 * code.
 */
package com.syrirel.teach.provider.system.model.vo.edu;

import lombok.Data;

import java.io.Serializable;

/**
 * 届代码与名称
 */
@Data
public class SessionCodeNameVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 代码
     */
    private String code;

    /**
     * 名称
     */
    private String name;

}
