package com.syrirel.teach.provider.business.api.model.req;

import lombok.Data;

/**
 * 查询学生请求对象（多字段查询）
 */
@Data
public class StudentsQueryReq {

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 年级ID
     */
    private Integer gradeId;
}
