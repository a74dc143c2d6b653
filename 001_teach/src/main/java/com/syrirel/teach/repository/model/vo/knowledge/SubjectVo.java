/*
 * Holds a subject's id, string code and name.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import lombok.Data;

/**
 * 学科
 */
@Data
public class SubjectVo {
    private Long id;
    private String code;
    private String name;
}
