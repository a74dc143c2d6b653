/*
 * Holds a package's number, name, ISBN code, term and subject, and for both the question and
 * answer files a page string and an Integer picture page.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import lombok.Data;

/**
 * 整包的基本信息
 */
@Data
public class PackageBaseInfoVO {
    private Long packageNumber;
    private String packageName;
    private String isbnCode;
    private Long termId;
    private Long subjectId;
    private String questionFilePage;
    private Integer questionFilePicturePage;
    private String answerFilePage;
    private Integer answerFilePicturePage;
}
