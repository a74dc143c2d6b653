package com.syrirel.teacher.model.question.vo;

import lombok.Data;

/**
 * 试题所属章节（自叶子向上的章节链）
 */
@Data
public class ChapterOneVo {

    private Long id;

    private String name;

    private Long parentCode;

    private ChapterOneVo child;

    private String textBookCode;

    private String textBookName;

    private String volumeCode;

    private String volumeName;

}
