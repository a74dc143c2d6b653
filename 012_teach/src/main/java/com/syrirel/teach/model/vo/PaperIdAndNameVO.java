/*
 * Carries one paper id and its name, with Lombok generating the accessors.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class PaperIdAndNameVO {
    private Long paperId;
    private String examPaperName;
}
