package com.syrirel.teach.model.request;

import com.syrirel.teacher.model.newQuestionBank.TkNewLabelRelateBiz;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Desc 批量设置标签请求体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuestionsMarkReq {
    List<TkNewLabelRelateBiz> labelRelates;
    private String questionNums;
}
