package com.syrirel.teacher.model.knoeledge.vo;

import java.util.List;

import lombok.Data;

/**
 * 学段下的考试类型列表
 */
@Data
public class ExamTypeVo {

    private Long termId;

    private List<BaseTypeVo> dataList;

}
