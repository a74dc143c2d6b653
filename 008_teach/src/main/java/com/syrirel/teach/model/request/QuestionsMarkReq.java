/*
 * Request body for setting labels on many questions at once, pairing label relations with a
 * question-number string.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;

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
