/*
 * Wraps one byte holding an exam paper's question-entry state.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

/**
 * @Description: 录题状态VO
 */
@Data
public class LutiStateVO {
    private Byte examPaperLutiState;

}
