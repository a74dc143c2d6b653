/*
 * Holds a chapter with its textbook and volume. child holds a single next-level chapter, so the
 * levels form a chain rather than a tree.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import lombok.Data;

/**
 * 章节及其下一级
 */
@Data
public class ChapterOneVo {
    private Long id;
    private String name;
    private Long parentCode;
    private ChapterOneVo child;
    private Long textBookCode;
    private String textBookName;
    private Long volumeCode;
    private String volumeName;
}
