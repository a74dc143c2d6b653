/*
 * Pairs an exam source code, held as a Byte, with its display name.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

/**
 * 试卷来源
 */
@Data
public class ExamSourceDTO {

    private Byte examSourceCode;

    private String examSourceName;


}
