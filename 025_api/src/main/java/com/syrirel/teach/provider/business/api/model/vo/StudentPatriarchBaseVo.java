/*
 * Serializable link between one student and one parent, holding both record IDs and both user IDs.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class StudentPatriarchBaseVo implements Serializable {

    private static final long serialVersionUID = -2268128865047350728L;

    private Long studentId;

    private Long studentUserId;

    private Long patriarchId;

    private Long patriarchUserId;
}
