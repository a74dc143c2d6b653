/*
 * Declares the label operations for questions in the new question bank. Labels are added on behalf
 * of a logged-in researcher and are deleted or queried by lists of question numbers.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.biz.TkNewLabelRelateBiz;
import com.syrirel.teach.repository.model.request.newQuestionBank.TkNewLabelRelateRequest;

import java.util.List;

/**
 * 新题库的题目标签
 */
public interface TkNewLabelRelateService {

    Boolean addLabel(TkNewLabelRelateRequest request, UcUserResearcherLoginVo vo);

    Boolean deleteLabel(List<Long> questionNumbers);

    List<TkNewLabelRelateBiz> queryLabel(List<Long> questionNumbers);
}
