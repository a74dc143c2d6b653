/*
 * Lombok-generated wrapper that carries DeviationSubjectsVo rows alongside a separate ExamVo list.
 */
package com.syrirel.teach.model.exam.vo;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 偏科依据
 */
@Data
@NoArgsConstructor
@ToString
public class DeviationVo {
    private List<DeviationSubjectsVo> list;
    private List<ExamVo> examList;
}
