/*
 * Pairs one stage tag with the tags of its subjects.
 */
package com.syrirel.vo;

import java.util.List;

import lombok.Data;

/**
 * 学段及其学科
 */
@Data
public class StageVO {
    private TagVO stage;
    private List<TagVO> subjectList;
}
