package com.syrirel.teach.model.vo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷打标签列表VO
 */
@Data
public class TagListVO extends ExamPaperListVO {

    /**
     * 试卷分配人员列表
     */
    private List<DrawUserDTO> drawUserList = new ArrayList<>();
}
