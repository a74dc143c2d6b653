/*
 * Session id and name, as returned by SessionServiceImpl.listSessionSemester, which copies them
 * field for field.
 */
package com.syrirel.teach.provider.system.model.vo.edu;

import lombok.Data;

import java.io.Serializable;

/**
 * 届Vo
 */
@Data
public class SessionVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 届ID
     */
    private Long sessionId;

    /**
     * 届名称
     */
    private String sessionName;

}
