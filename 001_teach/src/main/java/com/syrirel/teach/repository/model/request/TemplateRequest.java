/*
 * Carries one template page: its number, owning package and group, type, page number, file path
 * and creator.
 */
package com.syrirel.teach.repository.model.request;

import lombok.Data;

/**
 * 一页模板
 */
@Data
public class TemplateRequest {
    private Long templateNumber;
    private Long packageNumber;
    private Long groupNumber;
    private Integer templateType;
    private String pageNumber;
    private String filePath;
    private Long creatorId;
}
