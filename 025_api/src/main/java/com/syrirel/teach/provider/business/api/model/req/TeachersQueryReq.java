/*
 * Lombok data bean carrying school ID, grade ID and subject code as query fields.
 */
package com.syrirel.teach.provider.business.api.model.req;

import lombok.Data;

/**
 * 查询老师请求对象（多字段查询）
 */
@Data
public class TeachersQueryReq {
    private Long schoolId;
    private Integer gradeId;
    private String subjectCode;
}
