/*
 * Holds one option's content, text, value, and Boolean correct and picture flags.
 */
package com.syrirel.vo;

import lombok.Data;

/**
 * 选项
 */
@Data
public class OptionVO {
    private String content;
    private String contentText;
    private String optionValue;
    private Boolean correctFlag;
    private Boolean pictureFlag;
}
