package com.syrirel.teacher.model.knoeledge.vo;

import java.util.List;

import lombok.Data;

/**
 * 学科下的题型列表
 */
@Data
public class QuestionTypeVo {

    private Long subjectId;

    private List<BaseTypeVo> dataList;

}
