package com.syrirel.teacher.model.knoeledge.vo;

import lombok.Data;

/**
 * 题库基础类型（题型、考试类型）：编码与名称
 */
@Data
public class BaseTypeVo {

    private String code;

    private String name;

}
