/*
 * With only @Data, it is built by a no-arg constructor and setters, and both fields may be null.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class PaperIfDownloadVO {

    private Long originExamId;

    private Integer flag;
}
