/*
 * Wraps a list of WeakSubjectVo entries, and each entry carries its own subject name.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 薄弱学科
 */
@Data
public class WeakSubjectsVo {
    private List<WeakSubjectVo> list;
}
