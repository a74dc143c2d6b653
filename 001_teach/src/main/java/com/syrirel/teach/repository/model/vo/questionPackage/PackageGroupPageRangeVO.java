/*
 * Holds a package group's page range text with its page and template counts.
 */
package com.syrirel.teach.repository.model.vo.questionPackage;

import lombok.Data;

/**
 * 题包分组页码范围
 *
 */
@Data
public class PackageGroupPageRangeVO {

    private String range;

    private Integer pageCount;

    private Integer templateCount;
}
