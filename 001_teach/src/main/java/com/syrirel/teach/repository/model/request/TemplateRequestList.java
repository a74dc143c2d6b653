/*
 * Carries the page templates for a package, with package-level template type, picture page and
 * question file page.
 */
package com.syrirel.teach.repository.model.request;

import java.util.List;
import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 整包页面标注（模板）请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemplateRequestList extends AbstractRequest {
    private List<TemplateRequest> templateRequest;
    private Integer templateType;
    private Integer picturePage;
    private String questionFilePage;
    private Long packageNumber;

    /**
     * Always returns an empty Optional, so an empty or null templateRequest list is not rejected
     * here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
