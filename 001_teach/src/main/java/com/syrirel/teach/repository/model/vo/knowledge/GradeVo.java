/*
 * Holds a grade's id, string code and name.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import lombok.Data;

/**
 * 年级
 */
@Data
public class GradeVo {
    private Long id;
    private String code;
    private String name;
}
